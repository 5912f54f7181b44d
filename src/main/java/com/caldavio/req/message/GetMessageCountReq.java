/*
 * Request bean holding every filter of a message count. It implements AccountTypeInterf, so code
 * that handles any such request can read accountType and replace senderId and receiverId through
 * the interface. GetMessageListReq extends this class with paging, so the same filters serve both
 * the count and the list.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

import java.util.Date;

/**
 * Filters of the message count; with accountType adAccount the sender and receiver are AD accounts.
 * source "oa" or "workflow" narrows the query to the local table and that system.
 */
public class GetMessageCountReq extends CommonReq implements AccountTypeInterf {

    /**
     * Held as a plain string, and no set of allowed values is checked here.
     */
    private String accountType;
    private String senderId;
    private String receiverId;
    private String messageType;
    /**
     * A String, like the flag in the stored entity, so it can be compared without conversion.
     */
    private String isRead;
    private String taskType;
    private String source;
    /**
     * Free text that nothing here trims, escapes or limits in length.
     */
    private String keyword;
    /**
     * Each date range is a start and an end that may each be null on its own. This class does not
     * fix whether the bounds are inclusive or require the start to come before the end.
     */
    private Date startPublishDate;
    private Date endPublishDate;
    private Date startDueDate;
    private Date endDueDate;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Date getStartPublishDate() {
        return startPublishDate;
    }

    public void setStartPublishDate(Date startPublishDate) {
        this.startPublishDate = startPublishDate;
    }

    public Date getEndPublishDate() {
        return endPublishDate;
    }

    public void setEndPublishDate(Date endPublishDate) {
        this.endPublishDate = endPublishDate;
    }

    public Date getStartDueDate() {
        return startDueDate;
    }

    public void setStartDueDate(Date startDueDate) {
        this.startDueDate = startDueDate;
    }

    public Date getEndDueDate() {
        return endDueDate;
    }

    public void setEndDueDate(Date endDueDate) {
        this.endDueDate = endDueDate;
    }
}
