/*
 * Plain JavaBean for one stored message. It holds the process the message belongs to, the sender
 * and the receiver each in several identity forms, classification flags, and four timestamps. Each
 * field has one getter and one setter, and the class has no other logic.
 */
package com.caldavio.entity.mysqlentity;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the message table.
 */
public class Message implements Serializable {

    /**
     * A boxed Integer, so it can be null, for example on an object that has not yet been given a
     * key.
     */
    private Integer id;
    /**
     * Not the key, since id is. Nothing here keeps processId unique, so several rows can share it;
     * the update and delete requests select rows by processId together with source.
     */
    private String processId;
    private String title;
    private String url;
    /**
     * The sender is kept as an id, an email and an AD account, and the receiver also as a name. A
     * row can therefore be matched under whichever identity the caller holds.
     */
    private String senderId;
    private String senderEmail;
    private String senderAdAccount;
    private String receiverId;
    private String receiverName;
    private String receiverEmail;
    private String receiverAdAccount;
    private String messageType;
    private String taskType;
    /**
     * A String, not a boolean, so it holds whatever text callers store, and no value is checked
     * here.
     */
    private String isRead;
    /**
     * A boxed Boolean, so it can be null, unlike the primitive boolean in SendMessageReq. Any code
     * that unboxes the result of getIsMajorCirculated into a boolean throws a NullPointerException
     * when it is null.
     */
    private Boolean isMajorCirculated;
    private String source;
    private String processState;
    /**
     * java.util.Date is mutable, and the getters return the same instance. A caller that changes a
     * returned date therefore changes this object.
     */
    private Date publishDate;
    private Date dueDate;
    private Date finishDate;
    private Date modifiedDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getSenderAdAccount() {
        return senderAdAccount;
    }

    public void setSenderAdAccount(String senderAdAccount) {
        this.senderAdAccount = senderAdAccount;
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

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public String getReceiverAdAccount() {
        return receiverAdAccount;
    }

    public void setReceiverAdAccount(String receiverAdAccount) {
        this.receiverAdAccount = receiverAdAccount;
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

    public Boolean getIsMajorCirculated() {
        return isMajorCirculated;
    }

    public void setIsMajorCirculated(Boolean isMajorCirculated) {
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
