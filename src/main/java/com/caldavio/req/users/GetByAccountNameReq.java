package com.caldavio.req.users;

import com.caldavio.CommonReq;

/**
 * Looks up a user by account name.
 */
public class GetByAccountNameReq extends CommonReq {

    /**
     * An account name, not an AD account; GetByAd looks users up by AD account.
     */
    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
