/*
 * Sends enterprise WeChat messages one recipient at a time, and lists the available agents. sendWx
 * splits the recipient list, builds either a text message or a single-article news message for
 * each user, and sends it through the shared WxCpService from WeiXinConfig; a failed send is
 * recorded and the loop goes on. agentList calls the configured agent-list URL with the current
 * token and parses the JSON reply with Gson.
 */
package com.caldavio.impl;

import com.google.gson.Gson;
import com.caldavio.CommonReq;
import com.caldavio.CommonRes;
import com.caldavio.config.WeixinProperties;
import com.caldavio.enums.ErrorCodeEnum;
import com.caldavio.req.weixin.SendWeixinReq;
import com.caldavio.res.weixin.AgentListRes;
import com.caldavio.service.WeixinService;
import com.caldavio.util.HttpUtils;
import com.caldavio.weixin.WeiXinConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.bean.WxCpMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class WeixinServiceImpl implements WeixinService {
    private Logger logger = LoggerFactory.getLogger(WeixinServiceImpl.class);

    @Autowired
    private Gson gson;

    @Autowired
    private WeixinProperties weixinProperties;


    @Override
    public CommonRes sendWx(SendWeixinReq req) {
        List<Map<String, Object>> failedList = new ArrayList<>();
        Map<String, Object> failedMap = null;
        WxCpService wxCpService = WeiXinConfig.getWxCpService();
        // Recipients are separated by '|', for example 'a|b|c' gives three sends; the pipe is
        // escaped because split takes a regex, and a null users field throws before any send.
        String[] users = req.getUsers().split("\\|");
        for (String user : users) {
            try {
                WxCpMessage wxCpMessage = new WxCpMessage();
                wxCpMessage.setToUser(user);
                wxCpMessage.setAgentId(req.getAgentId());
                // Any msgType other than exactly text, including null, produces a news message
                // with one article.
                if ("text".equals(req.getMsgType())) {
                    wxCpMessage.setMsgType("text");
                    wxCpMessage.setContent(req.getContent());
                } else {
                    wxCpMessage.setMsgType("news");
                    List<WxCpMessage.WxArticle> articles = new ArrayList<>();
                    WxCpMessage.WxArticle wa = new WxCpMessage.WxArticle();
                    wa.setTitle(req.getTitle());
                    wa.setPicUrl(req.getPicUrl());
                    wa.setUrl(req.getUrl());
                    wa.setDescription(req.getDescription());
                    articles.add(wa);
                    wxCpMessage.setArticles(articles);
                }
                wxCpService.messageSend(wxCpMessage);
                logger.info("用户：{} 发送成功", user);
            } catch (Exception e) {
                logger.error("给" + user + "发送微信通知失败！", e);
                // Each failure gets its own one-entry map of user to error message, so a user
                // listed twice can appear twice.
                failedMap = new HashMap<>();
                failedMap.put(user, e.getMessage());
                failedList.add(failedMap);
            }
        }
        // Only an empty failure list gives plain success; one or more failures, including all
        // users failing, give PARTIAL_FAILED with the list under data.
        if (CollectionUtils.isEmpty(failedList)) {
            return CommonRes.buildSuccessResp();
        } else {
            return CommonRes.buildResp(ErrorCodeEnum.PARTIAL_FAILED).addNewData("data", failedList);
        }
    }

    @Override
    public CommonRes agentList(CommonReq req) {
        // The template takes the token as its only argument; Gson returns null for an empty reply,
        // and that null is then stored under list.
        String result = HttpUtils.get(String.format(weixinProperties.getAgeentListUrl(), WeiXinConfig.getToken()));
        AgentListRes agentList = gson.fromJson(result, AgentListRes.class);
        return CommonRes.buildSuccessResp().addNewData("list", agentList);

    }
}
