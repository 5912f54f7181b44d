/*
 * Drives each write and read job of the local message table over Dubbo and checks the effects
 * through getMessageList. JUnit makes a new instance per test, so each test draws its own
 * processId, which also serves as the title. As a result, getMessageList filtered by that keyword
 * and the test source sees only the running test's rows. The After hook deletes those rows.
 * Lookups between account names and AD accounts go to the user service the tests run against.
 */
package com.caldavio.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldavio.AbstractServiceTest;
import com.caldavio.CommonRes;
import com.caldavio.enums.ErrorCodeEnum;
import com.caldavio.req.message.DeleteMessageReq;
import com.caldavio.req.message.GetMessageListReq;
import com.caldavio.req.message.SendMessageReq;
import com.caldavio.req.message.SetMessageStateReq;
import com.caldavio.req.message.UpdateMessageReq;
import com.caldavio.req.message.UpdateMessageTypeReq;
import com.caldavio.req.message.UpdateReceiverMessageReq;
import com.caldavio.res.message.Message;
import com.caldavio.service.MessageService;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.lang3.StringUtils;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The jobs of the local message table; each test works on the rows of its own processId.
 */
public class MessageServiceImplTest extends AbstractServiceTest {

    /**
     * Source written into every row and passed to delete and list, so these rows stay apart from
     * rows of other sources.
     */
    private static final String SOURCE = "test";

    /**
     * A lazy Dubbo reference; it connects on first use, after the context has exported the
     * service.
     */
    private final MessageService messageService = service(MessageService.class);
    private final String processId = "T-" + UUID.randomUUID();

    /**
     * The application's task executor; one test uses it to keep a task pending while a lookup
     * runs.
     */
    @Autowired
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    @After
    public void deleteRows() {
        // Runs after every test, even a failing one, so rows do not leak. The result is ignored
        // because a test may already have deleted the rows.
        messageService.deleteMessage(deleteReq());
    }

    private DeleteMessageReq deleteReq() {
        DeleteMessageReq req = new DeleteMessageReq();
        req.setProcessId(processId);
        req.setSource(SOURCE);
        return req;
    }

    /**
     * Receivers are one text of ids split by a vertical bar, and each id becomes its own row.
     */
    private SendMessageReq sendReq(String receivers) {
        SendMessageReq req = new SendMessageReq();
        req.setProcessId(processId);
        req.setTitle(processId);
        req.setSenderId("wangwu");
        req.setReceiverId(receivers);
        req.setMessageType("NOTICE");
        req.setIsRead("false");
        req.setSource(SOURCE);
        // sendMessage requires a publish date; a null one gives INPUT_ERROR.
        req.setPublishDate(new Date());
        return req;
    }

    private CommonRes send(String receivers) {
        return messageService.sendMessage(sendReq(receivers));
    }

    /** The rows of this test's processId (its title) of that type, read through getMessageList. */
    @SuppressWarnings("unchecked")
    private List<Message> rows(String messageType, String isRead, String receiverId, String accountType) {
        GetMessageListReq req = new GetMessageListReq();
        // The keyword matches the title, which sendReq sets to processId.
        req.setKeyword(processId);
        req.setMessageType(messageType);
        req.setIsRead(isRead);
        req.setReceiverId(receiverId);
        req.setAccountType(accountType);
        req.setSource(SOURCE);
        // A page of ten is enough, since no test writes more than two rows.
        req.setPageIndex(1);
        req.setPageSize(10);
        CommonRes res = messageService.getMessageList(req);
        // Fails the test with the service's own message when the list call itself fails.
        assertTrue(res.getMessage(), res.isResult());
        return (List<Message>) res.getData().get("messages");
    }

    private static Message of(List<Message> rows, String receiverId) {
        // Finds a row by receiver id and gives null when none matches, so a getter called next
        // fails the test.
        return rows.stream().filter(m -> receiverId.equals(m.getReceiverId())).findFirst().orElse(null);
    }

    @Test
    public void sendMessageWritesOneRowPerReceiverWithTheUsersNames() {
        assertTrue(send("zhangsan|lisi").isResult());
        List<Message> rows = rows("NOTICE", null, null, null);
        // Two receivers give two rows of the same process.
        assertEquals(2, rows.size());
        // Receiver name and both emails are not in the request; the service fills them from the
        // user service when it sends.
        assertEquals("张三", of(rows, "zhangsan").getReceiverName());
        assertEquals("lisi@caldavio.com", of(rows, "lisi").getReceiverEmail());
        assertEquals("wangwu@caldavio.com", of(rows, "lisi").getSenderEmail());
    }

    @Test
    public void sendMessageByAdAccountStoresTheAccountNamesAndLeavesAnUnknownReceiverEmpty() {
        SendMessageReq req = sendReq("zhang.san|nobody");
        req.setSenderId("wang.wu");
        // With accountType adAccount, the sender and receivers are given as AD accounts and stored
        // as account names.
        req.setAccountType("adAccount");
        assertTrue(messageService.sendMessage(req).isResult());
        List<Message> rows = rows("NOTICE", null, null, null);
        assertEquals(2, rows.size());
        // AD account zhang.san is stored as zhangsan.
        Message known = of(rows, "zhangsan");
        assertEquals("张三", known.getReceiverName());
        assertEquals("zhangsan@caldavio.com", known.getReceiverEmail());
        // The sender's AD account wang.wu is stored as wangwu.
        assertEquals("wangwu", known.getSenderId());
        // Picks the other of the two rows, whatever order the list gave.
        Message unknown = rows.get(rows.get(0) == known ? 1 : 0);
        // An AD account the user service does not know still gets a row, with no receiver id or
        // name.
        assertNull(unknown.getReceiverId());
        assertNull(unknown.getReceiverName());
    }

    @Test
    public void getMessageListFindsTheRowsOfAnAdAccountsNameWhileAnotherLookupIsPending() {
        send("lisi|zhangsan");
        CountDownLatch pending = new CountDownLatch(1);
        // Submits a task that blocks until the latch opens, so getMessageList's account lookup
        // runs while another task is pending.
        threadPoolTaskExecutor.submit(() -> {
            pending.await();
            return null;
        });
        try {
            // li.si as an AD account maps to lisi, so only lisi's row of the two matches.
            List<Message> rows = rows("NOTICE", null, "li.si", "adAccount");
            assertEquals(1, rows.size());
            assertEquals("lisi", rows.get(0).getReceiverId());
        } finally {
            // Opening the latch in finally frees the thread even when an assertion fails.
            pending.countDown();
        }
    }

    @Test
    public void sendMessageRejectsBadInput() {
        SendMessageReq majorNotCirculated = sendReq("lisi");
        // Marking this NOTICE message as major-circulated is refused.
        majorNotCirculated.setIsMajorCirculated(true);
        SendMessageReq readDraft = sendReq("lisi");
        // A draft cannot be sent as already read.
        readDraft.setMessageType("DRAFT");
        readDraft.setIsRead("true");
        SendMessageReq noPublishDate = sendReq("lisi");
        noPublishDate.setPublishDate(null);
        for (SendMessageReq req : new SendMessageReq[]{majorNotCirculated, readDraft, noPublishDate}) {
            // Each of the three gives INPUT_ERROR instead of writing rows.
            assertEquals(ErrorCodeEnum.INPUT_ERROR.getCode(), messageService.sendMessage(req).getErrorcode());
        }
        // the second receiver's id does not fit its column, so the first one's row goes too
        assertFalse(send("lisi|" + StringUtils.repeat("x", 65)).isResult());
        // Neither type shows a row, so the rejected and failed sends left nothing behind.
        assertEquals(0, rows("NOTICE", null, null, null).size() + rows("DRAFT", null, null, null).size());
    }

    @Test
    public void deleteMessageRemovesTheRowsAndThenGivesDeleteError() {
        send("zhangsan|lisi");
        // One delete removes both rows, matched by processId and source.
        assertTrue(messageService.deleteMessage(deleteReq()).isResult());
        assertEquals(0, rows("NOTICE", null, null, null).size());
        // Deleting when no rows match reports DELETE_ERROR; the After hook meets the same result
        // here and ignores it.
        assertEquals(ErrorCodeEnum.DELETE_ERROR.getCode(), messageService.deleteMessage(deleteReq()).getErrorcode());
    }

    @Test
    public void setMessageStateSetsTheReadFlagOfEveryRowOfTheProcess() {
        send("zhangsan|lisi");
        SetMessageStateReq req = new SetMessageStateReq();
        // setMessageState matches by processId alone; the request carries no source.
        req.setProcessId(processId);
        req.setIsRead("true");
        assertTrue(messageService.setMessageState(req).isResult());
        List<Message> rows = rows("NOTICE", "true", null, null);
        assertEquals(2, rows.size());
        // The title equals processId, which confirms the rows are this test's.
        assertEquals(processId, rows.get(0).getTitle());
        req.setProcessId(processId + "-none");
        // A processId with no rows gives UPDATE_ERROR.
        assertEquals(ErrorCodeEnum.UPDATE_ERROR.getCode(), messageService.setMessageState(req).getErrorcode());
    }

    @Test
    public void updateMessageSetsTheReadFlagByProcessAndSource() {
        send("zhangsan");
        UpdateMessageReq req = new UpdateMessageReq();
        req.setProcessId(processId);
        // Unlike setMessageState, this update matches by both processId and source.
        req.setSource(SOURCE);
        req.setIsRead("true");
        assertTrue(messageService.updateMessage(req).isResult());
        assertEquals(1, rows("NOTICE", "true", null, null).size());
    }

    @Test
    public void updateMessageWithReceiverMarksOnlyThatReceiversMessageRead() {
        send("zhangsan|lisi");
        UpdateReceiverMessageReq req = new UpdateReceiverMessageReq();
        req.setProcessId(processId);
        req.setSource(SOURCE);
        req.setIsRead("true");
        // The receiver is given as AD account li.si, which resolves to lisi.
        req.setReceiverId("li.si");
        req.setAccountType("adAccount");
        assertTrue(messageService.updateMessage(req).isResult());
        // Only lisi's row turned read; the next two checks show zhangsan's row is still unread.
        assertEquals(1, rows("NOTICE", "true", "lisi", null).size());
        assertEquals(1, rows("NOTICE", "false", "zhangsan", null).size());
        assertEquals(0, rows("NOTICE", "true", "zhangsan", null).size());
    }

    @Test
    public void updateMessageTypeChangesTheTypeOrGivesNoData() {
        send("zhangsan");
        UpdateMessageTypeReq req = new UpdateMessageTypeReq();
        req.setProcessId(processId);
        req.setSource(SOURCE);
        // Retyping moves the row from NOTICE listings to EXPIRED listings.
        req.setMessageType("EXPIRED");
        assertTrue(messageService.updateMessageTypeByProcessIdAndSource(req).isResult());
        assertEquals(1, rows("EXPIRED", null, null, null).size());
        req.setProcessId(processId + "-none");
        // No matching row gives NO_DATA here, where setMessageState gives UPDATE_ERROR for the
        // same case.
        assertEquals(ErrorCodeEnum.NO_DATA.getCode(), messageService.updateMessageTypeByProcessIdAndSource(req).getErrorcode());
    }
}
