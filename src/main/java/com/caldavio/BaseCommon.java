package com.caldavio;

import java.io.Serializable;

/**
 * Common status fields of every reply; Gson reads the OA replies into them too.
 */
public class BaseCommon implements Serializable {

    /**
     * In replies built by CommonRes.buildResp this is true only when errorcode is the SUCCESS
     * code.
     */
    private boolean result;
    /**
     * In those replies, the string code of an ErrorCodeEnum constant, such as "0000".
     */
    private String errorcode;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
