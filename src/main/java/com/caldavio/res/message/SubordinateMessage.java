/*
 * Holds one pending OA item of a user under a leader, as getSubordinateMessageList returns it in
 * its "messages" data. It is a plain bean filled through its setters, and it implements
 * Serializable so it can cross the Dubbo call to the caller.
 */
package com.caldavio.res.message;

import java.io.Serializable;
import java.util.Date;

/**
 * One pending item of a subordinate, as the OA gives it.
 */
public class SubordinateMessage implements Serializable {

    /**
     * Id of the OA item; the subordinate tests identify the items of a page by this id.
     */
    private String processId;
    private String title;
    private String url;
    private String senderId;
    private String receiverId;
    /**
     * Display name of the subordinate who holds the item, given next to receiverId.
     */
    private String receiverName;
    private String messageType;
    /**
     * Read state is held as text, not as a boolean.
     */
    private String isRead;
    private Date publishDate;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }
}
