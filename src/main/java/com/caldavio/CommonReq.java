package com.caldavio;

import java.io.Serializable;

/**
 * Common fields of every request; serinum is the caller's serial number, handed on to the
 * user service.
 */
public class CommonReq implements Serializable {

    /**
     * Every request class here extends CommonReq, so each one carries this serial number.
     */
    private String serinum;

    public String getSerinum() {
        return serinum;
    }

    public void setSerinum(String serinum) {
        this.serinum = serinum;
    }
}
