package com.caldavio.req.message;

/**
 * The count filters plus the page wanted; pageIndex starts at 1.
 */
public class GetMessageListReq extends GetMessageCountReq {

    /**
     * Primitive ints, so an omitted value reads as 0, not null, which is below the first page of
     * 1.
     */
    private int pageIndex;
    private int pageSize;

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
