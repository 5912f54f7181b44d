package com.caldavio.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldavio.AbstractServiceTest;
import com.caldavio.CommonRes;
import com.caldavio.enums.ErrorCodeEnum;
import com.caldavio.req.message.DeleteMessageReq;
import com.caldavio.req.message.GetMessageCountReq;
import com.caldavio.req.message.GetMessageListReq;
import com.caldavio.req.message.SaveMessageInOldOaReq;
import com.caldavio.req.message.SendMessageReq;
import com.caldavio.req.message.SubordinateMessageReq;
import com.caldavio.res.message.Message;
import com.caldavio.res.message.SubordinateMessage;
import com.caldavio.service.MessageService;
import com.caldavio.third.InterfaceUrl;
import com.caldavio.third.oa.OaClient;
import com.caldavio.util.DateUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The list and count merged from the local table, the OA stand-in and the workflow stand-in
 * (stubs/data/oa.json and workflow.json), and the OA-only jobs.
 */
public class MessageSourcesTest extends AbstractServiceTest {

    private final MessageService messageService = service(MessageService.class);

    /**
     * The same OaClient bean the running service uses, so changing its default URI redirects the
     * service's OA calls.
     */
    @Autowired
    private OaClient oaClient;
    /**
     * Holds the configured OA address, used to restore the client.
     */
    @Autowired
    private InterfaceUrl interfaceUrl;

    private static Date date(String text) {
        // Parses text in DEFAULT_PATTERN; every date in these tests gives a full time.
        return DateUtils.formatString2DateByPattern(DateUtils.DEFAULT_PATTERN, text);
    }

    /** lisi's TODO items of 20-30 November: OA-1001, OA-1002, WF-2001, WF-2002. */
    private static <T extends GetMessageCountReq> T lisiTodo(T req) {
        // Generic, so one helper fills both count and list requests; GetMessageListReq is a
        // GetMessageCountReq.
        req.setReceiverId("lisi");
        req.setMessageType("TODO");
        req.setStartPublishDate(date("2026-11-20 00:00:00"));
        // The window ends at the last second of its final day, so items published on that day
        // still count.
        req.setEndPublishDate(date("2026-11-30 23:59:59"));
        return req;
    }

    private GetMessageListReq page(int pageIndex, int pageSize) {
        GetMessageListReq req = lisiTodo(new GetMessageListReq());
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        return req;
    }

    @SuppressWarnings("unchecked")
    private static List<String> processIds(CommonRes res) {
        // Maps the "messages" data to process ids in list order, so the order itself can be
        // checked.
        return ((List<Message>) res.getData().get("messages")).stream().map(Message::getProcessId).collect(Collectors.toList());
    }

    @Test
    public void listAndCountMergeTheThreeSourcesNewestFirstAndPaged() {
        // A fresh id, so this row is told apart from others and deleted in finally.
        String processId = "T-" + UUID.randomUUID();
        SendMessageReq local = new SendMessageReq();
        local.setProcessId(processId);
        local.setTitle("本地待办");
        local.setReceiverId("lisi");
        local.setMessageType("TODO");
        // Source test marks this row as local; OA and workflow rows come back with source oa and
        // workflow.
        local.setSource("test");
        local.setPublishDate(date("2026-11-26 12:00:00"));
        assertTrue(messageService.sendMessage(local).isResult());
        try {
            CommonRes first = messageService.getMessageList(page(1, 2));
            assertEquals(ErrorCodeEnum.SUCCESS.getCode(), first.getErrorcode());
            // The four items of lisi's data plus the local row give 5; totalNumber counts every
            // match, not just the page.
            assertEquals(5, first.getData().get("totalNumber"));
            // Newest first across all sources: WF-2002, then the local row, then OA-1002 and
            // WF-2001 on page two, leaving OA-1001 fifth.
            assertEquals(Arrays.asList("WF-2002", processId), processIds(first));
            @SuppressWarnings("unchecked")
            List<Message> second = (List<Message>) messageService.getMessageList(page(2, 2)).getData().get("messages");
            assertEquals("OA-1002", second.get(0).getProcessId());
            assertEquals("oa", second.get(0).getSource());
            // OA items come back with a mobileUrl built for the item's id.
            assertEquals("http://127.0.0.1:18081/oa/wx?id=OA-1002", second.get(0).getMobileUrl());
            assertEquals("WF-2001", second.get(1).getProcessId());
            assertEquals("workflow", second.get(1).getSource());
            // Workflow items also carry their process state, and task type WORKFLOW.
            assertEquals("部门经理审批", second.get(1).getProcessState());
            assertEquals("WORKFLOW", second.get(1).getTaskType());
            // The count agrees with the list total for the same filters.
            assertEquals(5, messageService.getMessageCount(lisiTodo(new GetMessageCountReq())).getData().get("msgCount"));
            GetMessageCountReq late = lisiTodo(new GetMessageCountReq());
            late.setStartPublishDate(date("2026-11-23 00:00:00"));
            // A later start drops the two oldest items, WF-2001 and OA-1001, leaving 3.
            assertEquals(3, messageService.getMessageCount(late).getData().get("msgCount"));
        } finally {
            DeleteMessageReq delete = new DeleteMessageReq();
            delete.setProcessId(processId);
            delete.setSource("test");
            // Cleanup runs in finally, so a failed assertion does not leave the row behind for
            // later runs.
            messageService.deleteMessage(delete);
        }
    }

    @Test
    public void aSourceThatFailsGivesOtherSystemErrorWithTheRestOfTheData() {
        // Sends the OA calls to an address where no OA answers, so the OA source fails.
        oaClient.setDefaultUri("http://127.0.0.1:9/services/GeneralWeb");
        try {
            CommonRes res = messageService.getMessageList(page(1, 10));
            // A failing source gives OTHER_SYSTEM_ERROR, yet the response still holds what the
            // other sources found.
            assertEquals(ErrorCodeEnum.OTHER_SYSTEM_ERROR.getCode(), res.getErrorcode());
            // Only the workflow items remain, still newest first.
            assertEquals(Arrays.asList("WF-2002", "WF-2001"), processIds(res));
            CommonRes count = messageService.getMessageCount(lisiTodo(new GetMessageCountReq()));
            assertEquals(ErrorCodeEnum.OTHER_SYSTEM_ERROR.getCode(), count.getErrorcode());
            // The count also drops, to the workflow's 2.
            assertEquals(2, count.getData().get("msgCount"));
        } finally {
            // Restored in finally, so other tests reach the OA again.
            oaClient.setDefaultUri(interfaceUrl.getOaServerUrl());
        }
    }

    /** lisi has three TODO items in the OA and two in the workflow, in all. */
    @Test
    public void sourceAndTaskTypeChooseTheSystemsAsked() {
        GetMessageCountReq oaOnly = new GetMessageCountReq();
        oaOnly.setReceiverId("lisi");
        oaOnly.setMessageType("TODO");
        oaOnly.setSource("oa");
        // Source oa limits the count to the OA's 3 items; with no date window set, all of them
        // count.
        assertEquals(3, messageService.getMessageCount(oaOnly).getData().get("msgCount"));
        GetMessageCountReq task = new GetMessageCountReq();
        task.setReceiverId("lisi");
        task.setMessageType("TODO");
        task.setTaskType("TASK");
        // Task type TASK gives a count of 2, not the 5 of all sources.
        assertEquals(2, messageService.getMessageCount(task).getData().get("msgCount"));
        GetMessageListReq readDraft = page(1, 10);
        readDraft.setMessageType("DRAFT");
        readDraft.setIsRead("true");
        // A read DRAFT is refused on lists, as it is on sends.
        assertEquals(ErrorCodeEnum.INPUT_ERROR.getCode(), messageService.getMessageList(readDraft).getErrorcode());
        GetMessageCountReq readApply = new GetMessageCountReq();
        readApply.setMessageType("APPLY");
        readApply.setIsRead("true");
        // A read APPLY is refused by count as well.
        assertEquals(ErrorCodeEnum.INPUT_ERROR.getCode(), messageService.getMessageCount(readApply).getErrorcode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void saveMessageInOldOaCreatesACirculatedItemOfTheReceiver() {
        // A random receiver, so the OA holds no other item for it and the count below is exactly
        // one.
        String receiver = "r" + UUID.randomUUID();
        SaveMessageInOldOaReq req = new SaveMessageInOldOaReq();
        req.setTitle("传阅文件");
        req.setSenderId("wangwu");
        req.setReceiverId(receiver);
        req.setUrl("http://127.0.0.1:18081/oa/view?id=transfer");
        req.setIsMajorCirculated("true");
        // Without a publish date the save is refused with INPUT_ERROR.
        assertEquals(ErrorCodeEnum.INPUT_ERROR.getCode(), messageService.saveMessageInOldOa(req).getErrorcode());
        req.setPublishDate(date("2026-12-01 09:30:00"));
        // With the publish date set, the same request succeeds.
        assertTrue(messageService.saveMessageInOldOa(req).isResult());

        GetMessageListReq list = new GetMessageListReq();
        list.setReceiverId(receiver);
        list.setMessageType("CIRCULATED");
        list.setPageIndex(1);
        list.setPageSize(10);
        List<Message> messages = (List<Message>) messageService.getMessageList(list).getData().get("messages");
        assertEquals(1, messages.size());
        assertEquals("传阅文件", messages.get(0).getTitle());
        // The item comes back from the OA, not from the local table.
        assertEquals("oa", messages.get(0).getSource());
        // The publish date survives the round trip through the OA.
        assertEquals(date("2026-12-01 09:30:00"), messages.get(0).getPublishDate());
        GetMessageCountReq count = new GetMessageCountReq();
        count.setReceiverId(receiver);
        count.setMessageType("CIRCULATED");
        assertEquals(1, messageService.getMessageCount(count).getData().get("msgCount"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subordinateListAndCountGiveThePendingItemsOfTheLeadersUsers() {
        SubordinateMessageReq req = new SubordinateMessageReq();
        // The leader whose subordinates' pending OA items are gathered.
        req.setLeaderId("wangwu");
        req.setPageIndex(1);
        req.setPageSize(2);
        CommonRes list = messageService.getSubordinateMessageList(req);
        // Four items in all, shown two per page.
        assertEquals(4, list.getData().get("totalNumber"));
        List<SubordinateMessage> messages = (List<SubordinateMessage>) list.getData().get("messages");
        // Page one holds OA-1003 then OA-1002.
        assertEquals(Arrays.asList("OA-1003", "OA-1002"), messages.stream().map(SubordinateMessage::getProcessId).collect(Collectors.toList()));
        assertEquals("张三", messages.get(0).getReceiverName());
        // The count ignores paging and gives all 4.
        assertEquals(4, messageService.getSubordinateMessageCount(req).getData().get("msgCount"));
        oaClient.setDefaultUri("http://127.0.0.1:9/services/GeneralWeb");
        try {
            // With the OA unreachable, the subordinate list fails as a whole, since the OA is its
            // only source.
            assertEquals(ErrorCodeEnum.OTHER_SYSTEM_ERROR.getCode(), messageService.getSubordinateMessageList(req).getErrorcode());
        } finally {
            oaClient.setDefaultUri(interfaceUrl.getOaServerUrl());
        }
    }
}
