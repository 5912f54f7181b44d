package com.caldavio.service;

import com.caldavio.CommonRes;
import com.caldavio.req.users.GetByAccountNameReq;
import com.caldavio.req.users.GetByAd;

/**
 * The user service, a Dubbo provider that runs elsewhere; this service only calls it.
 */
public interface UserOrgService {

    /**
     * Data "userInfo", a UserInfo, or none for an unknown user.
     */
    CommonRes getUserInfoByAdAccountFromCache(String adAccount);

    CommonRes getUserInfoByAccountNameFromCache(String accountName);

    /**
     * Data "accountName"; not a success for an unknown AD account.
     */
    CommonRes getAccountName(GetByAd req);

    /**
     * Data "adAccount"; not a success for an unknown account name.
     */
    CommonRes getAdAccount(GetByAccountNameReq req);
}
