/*
 * Serializable holder for a single int message count, which is 0 until set.
 */
package com.caldavio.third.commons;

import java.io.Serializable;

public class MessageCountData implements Serializable {
    private int msgCount;

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
