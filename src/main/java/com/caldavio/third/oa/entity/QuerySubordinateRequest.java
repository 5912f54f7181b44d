/*
 * Filter criteria that OaClient sends with either the getWaitingDealOfSubordinate or the
 * getWaitingDealCountOfSubordinate command, marshalled by field under an input root element. Key
 * and cmd are overwritten on every call, so one instance can be reused for both the list and the
 * count.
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
public class QuerySubordinateRequest extends BaseOaRequest {

    private String keyword;
    private String leaderId;
    private String isRead;
    /**
     * Both publish date bounds use XmlDateTimeAdapter for their text format.
     */
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date startPublishDate;
    @XmlJavaTypeAdapter(XmlDateTimeAdapter.class)
    private Date endPublishDate;
    /**
     * Boxed and never set by OaClient, unlike in the message query; it stays null unless the
     * caller sets it.
     */
    private Integer top;

    public String getKeyword() {
        return keyword;
    }

    public String getIsRead() {
        return isRead;
    }

    public Date getStartPublishDate() {
        return startPublishDate;
    }

    public Date getEndPublishDate() {
        return endPublishDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setStartPublishDate(Date startPublishDate) {
        this.startPublishDate = startPublishDate;
    }

    public void setEndPublishDate(Date endPublishDate) {
        this.endPublishDate = endPublishDate;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }
}
