/*
 * Maps the JSON reply of the WeChat work agent-list call, which Gson reads. errcode and errmsg
 * report the outcome, and agentlist holds one Agent per entry. Gson fills each field from the JSON
 * key of the same name unless a SerializedName gives another key.
 */
package com.caldavio.res.weixin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The agent list of WeChat work, as Gson reads it from the reply.
 */
public class AgentListRes implements Serializable {

    /**
     * Integer rather than int, so a reply without this key leaves it null instead of zero.
     */
    private Integer errcode;
    private String errmsg;
    private List<Agent> agentlist;

    public Integer getErrcode() {
        return errcode;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<Agent> getAgentlist() {
        return agentlist;
    }

    public void setAgentlist(List<Agent> agentlist) {
        this.agentlist = agentlist;
    }

    public static class Agent implements Serializable {

        private String agentid;
        private String name;
        /**
         * The reply's key is snake_case; SerializedName maps it onto this camel-case field, and
         * without it Gson would leave the field null.
         */
        @SerializedName("square_logo_url")
        private String squareLogoUrl;

        public String getAgentid() {
            return agentid;
        }

        public void setAgentid(String agentid) {
            this.agentid = agentid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSquareLogoUrl() {
            return squareLogoUrl;
        }

        public void setSquareLogoUrl(String squareLogoUrl) {
            this.squareLogoUrl = squareLogoUrl;
        }
    }
}
