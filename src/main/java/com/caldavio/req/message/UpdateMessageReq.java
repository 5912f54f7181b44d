/*
 * Request bean selecting rows by processId and source and giving the new isRead value for them.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

/**
 * Sets the read flag of the local rows of one processId and source.
 */
public class UpdateMessageReq extends CommonReq {

    private String processId;
    private String source;
    /**
     * A plain string with no check, so any text given is passed on as the new flag.
     */
    private String isRead;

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
