/*
 * Request bean selecting rows by the pair of processId and source and giving the new messageType
 * for all of them.
 */
package com.caldavio.req.message;

import com.caldavio.CommonReq;

/**
 * Changes the message type of the local rows of one processId and source.
 */
public class UpdateMessageTypeReq extends CommonReq {

    private String processId;
    private String source;
    /**
     * No allowed values are checked here, so whatever string is given becomes the new type.
     */
    private String messageType;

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

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
