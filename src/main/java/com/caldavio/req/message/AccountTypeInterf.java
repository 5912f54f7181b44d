package com.caldavio.req.message;

/**
 * A request whose sender and receiver are AD accounts when accountType is "adAccount"; the
 * message service turns them into account names before it queries.
 */
public interface AccountTypeInterf {

    String getAccountType();

    String getSenderId();

    /**
     * The setters let the AD accounts be replaced in place with account names.
     */
    void setSenderId(String senderId);

    String getReceiverId();

    void setReceiverId(String receiverId);

    /**
     * Implementing classes already get this from CommonReq.
     */
    String getSerinum();
}
