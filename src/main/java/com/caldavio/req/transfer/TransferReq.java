/*
 * Request bean naming a target system as a string and the user to carry there, given by account,
 * Chinese name and email.
 */
package com.caldavio.req.transfer;

import com.caldavio.CommonReq;

/**
 * The system to jump to (CC, surveyOnline or live800link) and the user who jumps.
 */
public class TransferReq extends CommonReq {

    /**
     * Held as a plain string that nothing here limits to particular names. Its case and spelling
     * must match whatever the reader compares it against.
     */
    private String targetSystem;
    private String targetUserAccount;
    private String chsName;
    private String email;

    public String getTargetSystem() {
        return targetSystem;
    }

    public void setTargetSystem(String targetSystem) {
        this.targetSystem = targetSystem;
    }

    public String getTargetUserAccount() {
        return targetUserAccount;
    }

    public void setTargetUserAccount(String targetUserAccount) {
        this.targetUserAccount = targetUserAccount;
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
