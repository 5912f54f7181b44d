/*
 * Checks MessageUtil.getFinalMessages, which sorts the list it is given in place and returns one
 * page of it.
 */
package com.caldavio.third.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldavio.res.message.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class MessageUtilTest {

    private static Message message(String processId, Long publishDate) {
        Message message = new Message();
        message.setProcessId(processId);
        message.setPublishDate(publishDate == null ? null : new Date(publishDate));
        return message;
    }

    @Test
    public void undatedMessagesComeFirstThenTheNewestAndThePageIsCut() {
        List<Message> messages = new ArrayList<>(Arrays.asList(message("old", 1000L), message("undated", null),
                message("new", 3000L), message("middle", 2000L)));
        // Page 2 of size 3 over four messages covers only index 3, so it holds just the oldest
        // message. Page 3 would start at index 6, past the end, so it is empty. An undated message
        // sorts before every dated one, and dated ones run newest first.
        List<Message> second = MessageUtil.getFinalMessages(messages, 2, 3);
        assertEquals(Arrays.asList("undated", "new", "middle", "old"), messages.stream().map(Message::getProcessId).collect(Collectors.toList()));
        assertEquals(1, second.size());
        assertEquals("old", second.get(0).getProcessId());
        assertTrue(MessageUtil.getFinalMessages(messages, 3, 3).isEmpty());
    }
}
