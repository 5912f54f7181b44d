package com.caldavio.req.users;

import com.caldavio.CommonReq;

/**
 * Looks up a user by AD account.
 */
public class GetByAd extends CommonReq {

    /**
     * An AD account; GetByAccountNameReq looks users up by account name.
     */
    private String adAccount;

    public String getAdAccount() {
        return adAccount;
    }

    public void setAdAccount(String adAccount) {
        this.adAccount = adAccount;
    }
}
