/*
 * Builds the address that sends a user into one of three external systems, chosen by the request's
 * target system. destUrl picks one of three inner strategy classes; they are inner, not static, so
 * they can read the enclosing service's injected URL templates and its Gson and MD5 beans. Each
 * strategy fills a configured String.format template with values derived from the request and
 * returns it under the key url in a success response.
 */
package com.caldavio.impl;

import com.google.gson.Gson;
import com.caldavio.CommonRes;
import com.caldavio.req.transfer.TransferReq;
import com.caldavio.service.TransferService;
import com.caldavio.util.HttpUtils;
import com.caldavio.weixin.MD5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TransferServiceImpl implements TransferService {
    private Logger logger = Logger.getLogger(TransferServiceImpl.class);
    /**
     * Codes compared with req.getTargetSystem(); matching is exact and case-sensitive.
     */
    private static final String CC = "CC";
    private static final String L8L = "live800link";
    private static final String SQ = "surveyOnline";

    /**
     * These properties are String.format templates: the login template takes one argument, the CC
     * auth template two, and the other two templates one each.
     */
    @Value("${login.cc.url}")
    private String ccLoginUrl;
    @Value("${auth.cc.url}")
    private String ccUrl;

    @Value("${auth.live800link.url}")
    private String l8lUrl;
    @Value("${auth.surveyOnline.url}")
    private String sqUrl;

    @Autowired
    private Gson gson;
    @Autowired
    private MD5 md5;


    @Override
    public CommonRes destUrl(TransferReq req) {
        // A null or unknown target system matches no branch, so the method returns null rather
        // than a CommonRes.
        CommonRes commonRes = null;

        if (CC.equals(req.getTargetSystem())) {
            // Strategies are created per call; being inner classes, each instance is bound to this
            // service and its injected fields.
            commonRes = new CCAddressImpl().getUrl(req);
        } else if (SQ.equals(req.getTargetSystem())) {
            commonRes = new OnlineSurveyAuthAddressImp().getUrl(req);
        } else if (L8L.equals(req.getTargetSystem())) {
            commonRes = new Live800LinkAuthAddressImpl().getUrl(req);

        }
        return commonRes;

    }

    interface AuthAddress {
        CommonRes getUrl(TransferReq req);
    }

    class CCAddressImpl implements AuthAddress {
        @Override
        public CommonRes getUrl(TransferReq req) {
            // 调转CC
            String loginUrl = String.format(ccLoginUrl, req.getTargetUserAccount());
            // The first call looks up the user's CC account; its JSON reply must hold a boolean
            // result and, on success, the strings curSAC and curSPWD.
            String loginResult = HttpUtils.get(loginUrl);
            if (StringUtils.isEmpty(loginResult)) {
                return CommonRes.buildErrorResp("调用：" + loginUrl + "异常");
            }
            Map map = gson.fromJson(loginResult, Map.class);
            // Unboxing assumes result is present and boolean; a missing key throws
            // NullPointerException here.
            if (!(Boolean) map.get("result")) {
                return CommonRes.buildErrorResp("找不到用户");
            }
            String curSAC = (String) map.get("curSAC");
            String curSPWD = (String) map.get("curSPWD");
            // The two credentials fill the auth template in this order: account first, then
            // password value.
            String authUrl = String.format(ccUrl, curSAC, curSPWD);
            return CommonRes.buildSuccessResp().addNewData("url", authUrl);
        }
    }

    class Live800LinkAuthAddressImpl implements AuthAddress {

        @Override
        public CommonRes getUrl(TransferReq req) {
            // grade and memo are always empty, and userId is used again as loginname.
            String userId = req.getTargetUserAccount();
            String grade = "";
            String name = req.getChsName();
            String memo = "";
            String infoValue = "";
            long timestamp = System.currentTimeMillis();
            String email = req.getEmail();
            try {
                // hashCode = MD5( URLEncode( userId+ loginname+ grade + name + memo + timestamp + key,“UTF-8”), )
                String key = "LIVE800_KEY_PLACEHOLDER";
                // Concatenation order is userId, userId as loginname, grade, name, memo, timestamp
                // and key; the result is URL-encoded before getMD5ofStr.
                String hashCode = md5.getMD5ofStr(URLEncoder.encode(userId + userId + grade + name + memo + timestamp + key, "UTF-8"));
                // The whole query string is URL-encoded once more so it fits into the template's
                // single placeholder; it carries the same timestamp that went into the hash.
                infoValue = URLEncoder.encode("email="+email+"&userId=" + userId
                        + "&loginname=" + userId + "&grade=" + grade + "&name=" + name
                        + "&memo=" + memo + "&hashCode=" + hashCode + "&timestamp=" + timestamp, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If encoding ever failed, infoValue would stay empty and the URL would still be
                // returned with an empty info part.
                e.printStackTrace();
            }
            String newURL = String.format(l8lUrl, infoValue);
            return CommonRes.buildSuccessResp().addNewData("url", newURL);
        }
    }

    class OnlineSurveyAuthAddressImp implements AuthAddress {
        @Override
        public CommonRes getUrl(TransferReq req) {
            // Only the target account, passed through md5.toMD5, goes into the survey template.
            String authUrl = String.format(sqUrl, md5.toMD5(req.getTargetUserAccount()));
            return CommonRes.buildSuccessResp().addNewData("url", authUrl);
        }
    }
}
