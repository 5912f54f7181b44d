/*
 * Describes a message to create in OA. OaClient.createTransfer sets the key and the createTransfer
 * command on it, marshals it to XML under an input root element and sends that text inside the
 * SOAP body. Fields are bound directly through field access, so JAXB does not read the getters and
 * setters.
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
public class CreateOaMessageRequest extends BaseOaRequest {

    private String title;
    private String senderId;
    /**
     * Written through XmlDateTimeAdapter, so that adapter sets the text format of this date
     * instead of the JAXB default.
     */
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date publishDate;
    private String receiverId;
    private String url;
    private String isMajorCirculated;

    public String getTitle() {
        return title;
    }

    public String getSenderId() {
        return senderId;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getUrl() {
        return url;
    }

    public String getIsMajorCirculated() {
        return isMajorCirculated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsMajorCirculated(String isMajorCirculated) {
        this.isMajorCirculated = isMajorCirculated;
    }
}
