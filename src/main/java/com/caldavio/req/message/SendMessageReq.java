/*
 * Request bean with the content fields of a new local message, matching the stored Message entity.
 * For sender and receiver it carries only ids, with no emails or AD accounts, plus accountType to
 * tell what kind of id they are. It has every getter and setter that AccountTypeInterf declares,
 * but it does not implement that interface, so code that takes the interface cannot accept it.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

import java.util.Date;

/**
 * A message for the local table; receiverId may hold several ids joined by '|'.
 */
public class SendMessageReq extends CommonReq {

    private String accountType;
    private String senderId;
    /**
     * Several ids can share one string, such as a|b|c. String.split takes a regular expression, so
     * the bar must be escaped as \\|. Unescaped, "a|b".split("|") gives a, |, b instead of a, b.
     */
    private String receiverId;
    private String processId;
    private String title;
    private String url;
    private String messageType;
    private String taskType;
    private String isRead;
    /**
     * A primitive boolean, so an unset value reads false and null cannot be expressed. Copying it
     * into the entity's Boolean field boxes it.
     */
    private boolean isMajorCirculated;
    private String source;
    private String processState;
    /**
     * The four dates are mutable java.util.Date objects shared by reference through the getters.
     * Each may be null, and nothing here orders them against each other.
     */
    private Date publishDate;
    private Date dueDate;
    private Date finishDate;
    private Date modifiedDate;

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

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public boolean getIsMajorCirculated() {
        return isMajorCirculated;
    }

    public void setIsMajorCirculated(boolean isMajorCirculated) {
        this.isMajorCirculated = isMajorCirculated;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
