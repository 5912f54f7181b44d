/*
 * Declares the message centre jobs that callers reach over Dubbo. These are writes, deletes and
 * read or type changes on the local message table, list and count queries that merge that table
 * with the OA and workflow items, and OA-only jobs for circulated and subordinate items. Each
 * method returns a CommonRes, whose result flag, error code and data map carry the outcome.
 */
package com.caldavio.service;

import com.caldavio.CommonRes;
import com.caldavio.req.message.DeleteMessageReq;
import com.caldavio.req.message.GetMessageCountReq;
import com.caldavio.req.message.GetMessageListReq;
import com.caldavio.req.message.SaveMessageInOldOaReq;
import com.caldavio.req.message.SendMessageReq;
import com.caldavio.req.message.SetMessageStateReq;
import com.caldavio.req.message.SubordinateMessageReq;
import com.caldavio.req.message.UpdateMessageReq;
import com.caldavio.req.message.UpdateMessageTypeReq;
import com.caldavio.req.message.UpdateReceiverMessageReq;

/**
 * The message centre: the local message table, merged with the OA and workflow messages.
 */
public interface MessageService {

    CommonRes sendMessage(SendMessageReq req);

    CommonRes deleteMessage(DeleteMessageReq req);

    CommonRes getMessageCount(GetMessageCountReq req);

    CommonRes getMessageList(GetMessageListReq req);

    CommonRes setMessageState(SetMessageStateReq req);

    CommonRes saveMessageInOldOa(SaveMessageInOldOaReq req);

    CommonRes getSubordinateMessageList(SubordinateMessageReq req);

    CommonRes getSubordinateMessageCount(SubordinateMessageReq req);

    CommonRes updateMessage(UpdateMessageReq req);

    /**
     * Overload of updateMessage that narrows the change to one receiver; the receiver may be given
     * as an AD account.
     */
    CommonRes updateMessage(UpdateReceiverMessageReq req);

    CommonRes updateMessageTypeByProcessIdAndSource(UpdateMessageTypeReq req);
}
