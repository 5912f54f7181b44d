/*
 * Specializes HttpAsynCaller for message lists: each task's MessageData is merged into the
 * accumulated one by combining the message lists and adding their total counts.
 */
package com.caldavio.third.commons;

import com.caldavio.res.message.Message;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.ListUtils;

public class MessageCallerImpl extends HttpAsynCaller<MessageData> {

    public MessageCallerImpl() {
        super();
    }

    @Override
    public void mergeValue(InterfaceResult<MessageData> cell, InterfaceResult<MessageData> result) {
        List<Message> cellMessages = cell.getData().getMessages();
        int cellMessageCount = cell.getData().getTotalNumber();
        // A task with no messages is ignored entirely, including its totalNumber, even when that
        // count is nonzero.
        if (CollectionUtils.isEmpty(cellMessages)) return;
        List<Message> globalMessages = result.getData().getMessages();
        int globalMessageCount = result.getData().getTotalNumber();
        if (CollectionUtils.isNotEmpty(globalMessages)) {
        	// ListUtils.union builds a new list with the cell's messages first, then the
        	// accumulated ones, keeping duplicates. The counts are summed, so 3 accumulated plus 2
        	// new gives 5.
        	globalMessages=ListUtils.union(cellMessages, globalMessages);
        	globalMessageCount += cellMessageCount;
        } else {
            // With no accumulated messages, the cell's list and count replace the accumulated
            // values instead of adding to them.
            globalMessages = cellMessages;
            globalMessageCount = cellMessageCount;
        }
        result.getData().setMessages(globalMessages);
        result.getData().setTotalNumber(globalMessageCount);
    }
}
