/*
 * Drives WeixinService against a WeChat endpoint that appends each message it receives as a line
 * of stubs/run/weixin-messages.log, and checks sending, the agent list and token renewal. The send
 * test counts the log's lines before sending and reads only the lines added afterwards, so lines
 * already in the log do not count. The token is shared state: it is read through the static
 * WeiXinConfig.getToken and stored in the row with key 1 through TokenMapper, which the renewal
 * test reads and rewrites.
 */
package com.caldavio.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.caldavio.AbstractServiceTest;
import com.caldavio.CommonReq;
import com.caldavio.CommonRes;
import com.caldavio.entity.mysqlentity.Token;
import com.caldavio.enums.ErrorCodeEnum;
import com.caldavio.mapper.mysqlmapper.TokenMapper;
import com.caldavio.req.weixin.SendWeixinReq;
import com.caldavio.res.weixin.AgentListRes;
import com.caldavio.service.WeixinService;
import com.caldavio.weixin.WeiXinConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Against the WeChat stand-in, which records what it is sent in stubs/run/weixin-messages.log.
 */
public class WeixinServiceImplTest extends AbstractServiceTest {

    private static final Path SENT = Paths.get("stubs/run/weixin-messages.log");

    private final WeixinService weixinService = service(WeixinService.class);

    @Autowired
    private WeiXinConfig weiXinConfig;
    @Autowired
    private TokenMapper tokenMapper;

    /** WeiXinConfig.init runs at start beside the tests; they begin once it has set the token. */
    @Before
    public void awaitTheStartsToken() throws InterruptedException {
        // Polls every 100 ms for at most 100 tries, about ten seconds. If the token is still null
        // after that, the loop just ends and the test runs anyway.
        for (int i = 0; i < 100 && WeiXinConfig.getToken() == null; i++) {
            Thread.sleep(100);
        }
    }

    private static List<String> sent() throws Exception {
        return Files.readAllLines(SENT, StandardCharsets.UTF_8);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sendWxSendsTextAndNewsAndNamesTheUsersThatFailed() throws Exception {
        // A log that does not exist yet counts as zero lines, so the slice taken below starts at
        // its first line.
        int before = Files.exists(SENT) ? sent().size() : 0;
        SendWeixinReq text = new SendWeixinReq();
        // Users are separated by |. The account nobody is rejected, so the batch ends as
        // PARTIAL_FAILED, and the list under data holds one map keyed by that user.
        text.setUsers("zhangsan|nobody");
        text.setAgentId("1000002");
        text.setMsgType("text");
        text.setContent("您有一条新的待办");
        CommonRes res = weixinService.sendWx(text);
        assertEquals(ErrorCodeEnum.PARTIAL_FAILED.getCode(), res.getErrorcode());
        List<Map<String, Object>> failed = (List<Map<String, Object>>) res.getData().get("data");
        assertEquals(1, failed.size());
        assertTrue(failed.get(0).containsKey("nobody"));

        SendWeixinReq news = new SendWeixinReq();
        news.setUsers("lisi");
        news.setAgentId("1000002");
        news.setMsgType("news");
        news.setTitle("年终总结会安排");
        news.setUrl("http://127.0.0.1:18083/news/2");
        assertTrue(weixinService.sendWx(news).isResult());

        // Exactly two new lines are expected, one for the text to the accepted user and one for
        // the news, so the rejected user adds no line.
        List<String> lines = sent().subList(before, sent().size());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("\"touser\":\"zhangsan\"") && lines.get(0).contains("您有一条新的待办"));
        assertTrue(lines.get(1), lines.get(1).contains("\"msgtype\":\"news\"") && lines.get(1).contains("年终总结会安排"));
    }

    @Test
    public void agentListReadsTheAgentsWithTheStoredToken() {
        // The list is the parsed agent list: errcode 0 and at least two agents, read in the order
        // the endpoint returns them.
        AgentListRes list = (AgentListRes) weixinService.agentList(new CommonReq()).getData().get("list");
        assertEquals(Integer.valueOf(0), list.getErrcode());
        assertEquals("消息中心", list.getAgentlist().get(0).getName());
        assertEquals("1000003", list.getAgentlist().get(1).getAgentid());
    }

    @Test
    public void initReusesTheStoredTokenWhileValidAndReplacesItOnceExpired() {
        // The first init must keep the stored token because its expiry is still ahead. Setting the
        // expiry one millisecond into the past then makes init fetch a new token, store it in the
        // same row with a later expiry, and expose it through getToken.
        Token stored = tokenMapper.selectByPrimaryKey(1);
        weiXinConfig.init();
        assertEquals(stored.getToken(), WeiXinConfig.getToken());

        stored.setExpireTime(System.currentTimeMillis() - 1);
        tokenMapper.updateByPrimaryKey(stored);
        weiXinConfig.init();
        Token renewed = tokenMapper.selectByPrimaryKey(1);
        assertNotEquals(stored.getToken(), renewed.getToken());
        assertEquals(renewed.getToken(), WeiXinConfig.getToken());
        assertTrue(renewed.getExpireTime() > System.currentTimeMillis());
    }
}
