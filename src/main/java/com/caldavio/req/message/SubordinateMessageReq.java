/*
 * Request bean for a paged, filtered list keyed by leaderId rather than by sender or receiver. The
 * keyword, the read flag and the publish-date range are optional filters; each may be null.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

import java.util.Date;

/**
 * The pending items of the users who report to leaderId, asked of the OA.
 */
public class SubordinateMessageReq extends CommonReq {

    private String leaderId;
    private String keyword;
    private String isRead;
    /**
     * The start and end dates may each be null, and nothing here checks that the start comes
     * before the end.
     */
    private Date startPublishDate;
    private Date endPublishDate;
    /**
     * Primitive ints read 0 when never set, so a missing page and page 0 look the same. No bounds
     * are checked here.
     */
    private int pageIndex;
    private int pageSize;

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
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

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
