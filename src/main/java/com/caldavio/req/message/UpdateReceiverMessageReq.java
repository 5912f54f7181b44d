/*
 * Request bean selecting rows by processId and source and carrying a new read flag and receiver.
 * It implements AccountTypeInterf, so its sender and receiver ids can be read and replaced through
 * that interface.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

/**
 * Sets the read flag and the receiver of the local rows of one processId and source.
 */
public class UpdateReceiverMessageReq extends CommonReq implements AccountTypeInterf {

    private String accountType;
    /**
     * The class comment does not name senderId among the values that are set. The field is here
     * because AccountTypeInterf requires its getter and setter.
     */
    private String senderId;
    private String receiverId;
    private String processId;
    private String source;
    private String isRead;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
