/*
 * Submits tasks that return canned InterfaceResults to MessageCallerImpl and
 * MessageCountCallerImpl, and checks how getFinalValue merges them. The page helper builds a task
 * whose MessageData holds a given total and one Message per process id. Tasks are CallerTask
 * lambdas, so one can throw instead of returning a result.
 */
package com.caldavio.third.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldavio.res.message.Message;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.junit.Test;

public class HttpAsynCallerTest {

    private static Message message(String processId) {
        Message message = new Message();
        message.setProcessId(processId);
        return message;
    }

    private static CallerTask<MessageData> page(int total, String... processIds) {
        return () -> InterfaceResult.buildSuccessResult(new MessageData(total,
                Arrays.stream(processIds).map(HttpAsynCallerTest::message).collect(Collectors.toList())));
    }

    @Test
    public void messagesOfTheSourcesAreJoinedAndTotalsAddedWhileAFailureKeepsItsMessage() throws Exception {
        MessageCallerImpl caller = new MessageCallerImpl();
        caller.submitTask(page(3, "a", "b"), "本地");
        caller.submitTask(() -> {
            throw new IllegalStateException("down");
        }, "oa");
        caller.submitTask(page(5, "c"), "workflow");
        // Submitted with false, this task's total of 9 stays out of the sum, which is 3 + 5 = 8.
        // The throwing oa task adds no messages, but its name appears in the message while the
        // batch still succeeds.
        caller.submitTask(page(9), "skipped", false);
        InterfaceResult<MessageData> result = caller.getFinalValue();
        assertTrue(result.isResult());
        assertEquals(8, result.getData().getTotalNumber());
        // Compared as sets, so only which messages came back is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")),
                result.getData().getMessages().stream().map(Message::getProcessId).collect(Collectors.toSet()));
        assertTrue(result.getMsg(), result.getMsg().contains("查询oa失败"));
    }

    @Test
    public void countsAreAddedAndTheBatchFailsOnlyWhenEverySourceFails() throws Exception {
        MessageCountCallerImpl caller = new MessageCountCallerImpl();
        caller.submitTask(() -> InterfaceResult.buildSuccessResult(3), "本地");
        caller.submitTask(() -> InterfaceResult.buildSuccessResult(5), "oa");
        assertEquals(Integer.valueOf(8), caller.getFinalValue().getData());

        // The same caller is reused after getFinalValue. The batch can fail here only if the
        // earlier successful tasks no longer count, so the test relies on getFinalValue leaving
        // none behind. Both failure messages end up in the result.
        caller.submitTask(() -> InterfaceResult.buildErrorResult("oa down"), "oa");
        caller.submitTask(() -> InterfaceResult.buildErrorResult("workflow down"), "workflow");
        InterfaceResult<Integer> failed = caller.getFinalValue();
        assertFalse(failed.isResult());
        assertTrue(failed.getMsg(), failed.getMsg().contains("oa down") && failed.getMsg().contains("workflow down"));
    }
}
