/*
 * Plain bean for one stored access token: the row id, the token text and its expiry.
 */
package com.caldavio.entity.mysqlentity;

import java.io.Serializable;

/**
 * A row of the token table; expireTime is an epoch-millis deadline.
 */
public class Token implements Serializable {

    private Integer id;
    private String token;
    /**
     * A boxed Long that may be null; unboxing it for a comparison with System.currentTimeMillis()
     * throws when it is null.
     */
    private Long expireTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }
}
