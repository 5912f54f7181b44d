/*
 * Fetches a page of portal announcements with an HTTP GET and turns the XML reply into Annoucement
 * objects. The request URL is the configured base address plus a fixed service path, with optional
 * query parameters appended only when the request supplies them. Each child element of
 * DocumentElement becomes one item, and the list is returned under the key annoucement in a
 * success response; an XML parse failure yields an error response instead.
 */
package com.caldavio.impl;

import com.caldavio.CommonRes;
import com.caldavio.req.message.AnnoucementReq;
import com.caldavio.res.message.Annoucement;
import com.caldavio.service.AnnoucementService;
import com.caldavio.third.PortalConfig;
import com.caldavio.util.DateUtils;
import com.caldavio.util.HttpUtils;
import com.caldavio.util.XmlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AnnoucementServiceImpl implements AnnoucementService {

    private Logger logger = LoggerFactory.getLogger(AnnoucementServiceImpl.class);

    @Autowired
    private PortalConfig portalConfig;

    @Override
    public CommonRes getAnnoucementList(AnnoucementReq req) {
        // The fixed path ends in '?', so pageno is always sent first and every later parameter
        // starts with '&'.
        StringBuffer url = new StringBuffer(portalConfig.getAnnouceMentUrl());
        url.append("/_vti_bin/LKKHPG/PortalInteractiveService.svc/GetAnnItems?");
        url.append("pageno=").append(req.getPageIndex());
        // Text parameters are skipped when blank and otherwise URL-encoded as UTF-8; for example a
        // site URL of 'a b' is sent as siteurl=a+b.
        if (StringUtils.isNotBlank(req.getSiteUrl())) {
            url.append("&siteurl=").append(encode(req.getSiteUrl()));
        }
        if (StringUtils.isNotBlank(req.getListName())) {
            url.append("&listname=").append(encode(req.getListName()));
        }
        if (StringUtils.isNotBlank(req.getUser())) {
            url.append("&user=").append(encode(req.getUser()));
        }
        // A page size of 0 counts as unset, so rowslength is left out of the query.
        if (req.getPageSize() != 0) {
            url.append("&rowslength=").append(req.getPageSize());
        }
        if (StringUtils.isNotBlank(req.getBu())) {
            url.append("&bu=").append(encode(req.getBu()));
        }
        logger.info("portal公告请求URL" + url);
        String xml = HttpUtils.get(url.toString());
        logger.info("portal公告列表响应" + xml);
        try {
            List<Annoucement> data = new ArrayList<>();
            // A blank reply gives an empty list inside a success response, not an error.
            if (StringUtils.isNotBlank(xml)) {
                List<Element> annouceMents = XmlUtil.getXpath(xml, "//DocumentElement/*");

                for (Element annouceMentEle : annouceMents) {
                    Annoucement annoucement = new Annoucement();
                    // Integer.valueOf throws NumberFormatException on a missing or non-numeric ID;
                    // only DocumentException is caught below, so that exception leaves the method.
                    annoucement.setId(Integer.valueOf(annouceMentEle.elementText("ID")));
                    annoucement.setTitle(annouceMentEle.elementText("Title"));
                    // The XXX in the pattern accepts an ISO-8601 offset such as +08:00 or Z after
                    // the seconds.
                    annoucement.setModified(DateUtils.formatString2DateByPattern("yyyy-MM-dd'T'HH:mm:ssXXX", annouceMentEle.elementText("Modified")));
                    annoucement.setCreated(DateUtils.formatString2DateByPattern("yyyy-MM-dd'T'HH:mm:ssXXX", annouceMentEle.elementText("Created")));
                    annoucement.setAuthor(annouceMentEle.elementText("Author"));
                    annoucement.setEditor(annouceMentEle.elementText("Editor"));
                    annoucement.setAnnoucementContent(annouceMentEle.elementText("AnnoucementContent"));
                    data.add(annoucement);
                }
            }
            return CommonRes.buildSuccessResp().addNewData("annoucement", data);
        } catch (DocumentException e) {
            e.printStackTrace();
            logger.error("获取portal公告异常{}", e);
            return CommonRes.buildErrorResp();
        }
    }

    /**
     * Converts the checked exception to an unchecked one; every JVM is required to support UTF-8,
     * so the catch branch is not reached in practice.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
