package com.caldavio.req.message;

import com.caldavio.CommonReq;

/**
 * Sets the read flag of every local row of one processId.
 */
public class SetMessageStateReq extends CommonReq {

    private String processId;
    /**
     * Unlike UpdateMessageReq, no source narrows the rows, so the rows of the processId under
     * every source change.
     */
    private String isRead;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String isRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
