/*
 * Sends WeChat work messages and lists the agents; both reply in a CommonRes.
 */
package com.caldavio.service;

import com.caldavio.CommonReq;
import com.caldavio.CommonRes;
import com.caldavio.req.weixin.SendWeixinReq;

/**
 * WeChat work messages and agents.
 */
public interface WeixinService {

    CommonRes sendWx(SendWeixinReq req);

    CommonRes agentList(CommonReq req);
}
