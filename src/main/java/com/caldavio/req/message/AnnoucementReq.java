/*
 * Request bean for one page of announcements. It carries the paging numbers, the list location
 * given by siteUrl and listName, and the user and bu asking for it.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

/**
 * One page of the portal's announcements; a pageSize of 0 leaves the row count to the portal.
 */
public class AnnoucementReq extends CommonReq {

    /**
     * Primitive ints are 0 if never set, so an unset value and an explicit 0 cannot be told apart.
     * No range is checked here.
     */
    private int pageIndex;
    private int pageSize;
    private String siteUrl;
    private String listName;
    private String user;
    private String bu;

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

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getBu() {
        return bu;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }
}
