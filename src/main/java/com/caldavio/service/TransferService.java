package com.caldavio.service;

import com.caldavio.CommonRes;
import com.caldavio.req.transfer.TransferReq;

/**
 * The signed-in address of another system for one user.
 */
public interface TransferService {

    CommonRes destUrl(TransferReq req);
}
