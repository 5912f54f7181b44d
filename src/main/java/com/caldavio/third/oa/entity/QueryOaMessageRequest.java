/*
 * Filter criteria for querying OA messages, marshalled by field under an input root element and
 * sent by OaClient.queryMessages with the getAllFile_workFlow command. The same object also serves
 * for counts: queryMessageCount overwrites top with 1 and reads the total from the reply. Both
 * methods also overwrite key and cmd, so the caller's instance is changed.
 */
package com.caldavio.third.oa.entity;

import com.caldavio.third.commons.XmlDateTimeAdapter;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "input")
public class QueryOaMessageRequest extends BaseOaRequest {

    private String keyword;
    private String senderId;
    private String receiverId;
    /**
     * Must be set before queryMessages runs: a null value throws on the equals check and yields
     * the generic error result. Any value other than CIRCULATED makes the client rename wxurl to
     * mobileUrl in the reply.
     */
    private String messageType;
    private String isRead;
    private String taskType;
    /**
     * All four date bounds are written through XmlDateTimeAdapter, which sets their text format.
     */
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date startPublishDate;
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date endPublishDate;
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date startDueDate;
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date endDueDate;
    /**
     * Boxed, so it can stay null when unset; queryMessageCount forces it to 1.
     */
    private Integer top;

    public String getKeyword() {
        return keyword;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getTaskType() {
        return taskType;
    }

    public Date getStartPublishDate() {
        return startPublishDate;
    }

    public Date getEndPublishDate() {
        return endPublishDate;
    }

    public Date getStartDueDate() {
        return startDueDate;
    }

    public Date getEndDueDate() {
        return endDueDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setStartPublishDate(Date startPublishDate) {
        this.startPublishDate = startPublishDate;
    }

    public void setEndPublishDate(Date endPublishDate) {
        this.endPublishDate = endPublishDate;
    }

    public void setStartDueDate(Date startDueDate) {
        this.startDueDate = startDueDate;
    }

    public void setEndDueDate(Date endDueDate) {
        this.endDueDate = endDueDate;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }
}
