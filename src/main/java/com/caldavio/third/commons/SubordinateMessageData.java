/*
 * Serializable payload pairing a list of SubordinateMessage with totalNumber, an int count that is
 * 0 until set. The list field is package-private and null until assigned.
 */
package com.caldavio.third.commons;

import com.caldavio.res.message.SubordinateMessage;

import java.io.Serializable;
import java.util.List;

public class SubordinateMessageData implements Serializable{
    private int totalNumber ;

    List<SubordinateMessage> messages;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<SubordinateMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<SubordinateMessage> messages) {
        this.messages = messages;
    }
}
