/*
 * Request bean for one WeChat send. It carries the recipients, the agent to send as, and either
 * plain text or the fields of an article, with msgType deciding which.
 */
package com.caldavio.req.weixin;

import com.caldavio.CommonReq;

/**
 * A WeChat message to each user of users, joined by '|'; msgType "text" sends content, any
 * other a news article.
 */
public class SendWeixinReq extends CommonReq {

    /**
     * A single string such as u1|u2. When it is split with String.split, the bar must be escaped,
     * since an unescaped "|" cuts between every character.
     */
    private String users;
    private String agentId;
    private String msgType;
    /**
     * Only content is read for a text message. The title, description, url and picUrl fields make
     * up the article, so which group matters depends on msgType.
     */
    private String content;
    private String title;
    private String description;
    private String url;
    private String picUrl;

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
