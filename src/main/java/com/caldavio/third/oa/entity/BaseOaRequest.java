/*
 * Holds the key and command name that OaClient sets on each OA request before it is marshalled.
 */
package com.caldavio.third.oa.entity;

public class BaseOaRequest {

    private String key;
    private String cmd;

    public String getKey() {
        return key;
    }

    public String getCmd() {
        return cmd;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

}
