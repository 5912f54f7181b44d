/*
 * Request bean for one circulated item. It carries the title, sender, receiver, link and publish
 * date, plus a flag for major circulation.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

import java.util.Date;

/**
 * A circulated item created in the old OA through its createTransfer command.
 */
public class SaveMessageInOldOaReq extends CommonReq {

    private String title;
    private String senderId;
    /**
     * A java.util.Date whose text form in a request depends on the serializer in use, not on this
     * class.
     */
    private Date publishDate;
    private String receiverId;
    private String url;
    /**
     * A String here, unlike the boolean of SendMessageReq and the Boolean of the stored entity.
     * Turning its text into a truth value is left to the code that reads it.
     */
    private String isMajorCirculated;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsMajorCirculated() {
        return isMajorCirculated;
    }

    public void setIsMajorCirculated(String isMajorCirculated) {
        this.isMajorCirculated = isMajorCirculated;
    }
}
