/*
 * Returns one page of portal announcements from a named list, optionally narrowed by bu, as data
 * "annoucement".
 */
package com.caldavio.service;

import com.caldavio.CommonRes;
import com.caldavio.req.message.AnnoucementReq;

/**
 * The portal's announcements.
 */
public interface AnnoucementService {

    CommonRes getAnnoucementList(AnnoucementReq req);
}
