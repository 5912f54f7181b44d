/*
 * Carries one user's names and email as the user service returns them in its "userInfo" data.
 * accountName and adAccount are two keys for the same user; in the message tests, AD account
 * zhang.san stands for account name zhangsan.
 */
package com.caldavio.res.users;

import java.io.Serializable;

/**
 * A user of the user service.
 */
public class UserInfo implements Serializable {

    private String accountName;
    private String adAccount;
    private String chsName;
    private String email;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAdAccount() {
        return adAccount;
    }

    public void setAdAccount(String adAccount) {
        this.adAccount = adAccount;
    }

    public String getChsName() {
        return chsName;
    }

    public void setChsName(String chsName) {
        this.chsName = chsName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
