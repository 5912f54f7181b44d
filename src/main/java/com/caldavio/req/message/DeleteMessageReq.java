/*
 * Request bean naming the rows to delete by the pair of processId and source. Both are plain
 * strings, and neither is checked here.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

/**
 * Deletes the local rows of one processId and source.
 */
public class DeleteMessageReq extends CommonReq {

    private String processId;
    private String source;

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
}
