/*
 * Calls TransferService.destUrl for three target systems through one helper that fills a
 * TransferReq, then checks the URL each system returns in the reply's data under url. Every call
 * sends the same display name and email, so only the target system and the account change between
 * cases.
 */
package com.caldavio.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldavio.AbstractServiceTest;
import com.caldavio.CommonRes;
import com.caldavio.req.transfer.TransferReq;
import com.caldavio.service.TransferService;

import org.junit.Test;

public class TransferServiceImplTest extends AbstractServiceTest {

    private final TransferService transferService = service(TransferService.class);

    private CommonRes destUrl(String targetSystem, String user) {
        TransferReq req = new TransferReq();
        req.setTargetSystem(targetSystem);
        req.setTargetUserAccount(user);
        req.setChsName("张三");
        req.setEmail("zhangsan@caldavio.com");
        return transferService.destUrl(req);
    }

    @Test
    public void ccLogsTheUserInAndGivesTheAuthUrl() {
        String url = (String) destUrl("CC", "zhangsan").getData().get("url");
        // The password part may be any 32 lowercase hex characters, so the test checks its shape
        // and not its value. An account the login does not know gives result false with that
        // message.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:18084/cc/auth\\?sac=zhangsan&spwd=[0-9a-f]{32}"));
        CommonRes unknown = destUrl("CC", "nobody");
        assertFalse(unknown.isResult());
        assertEquals("找不到用户", unknown.getMessage());
    }

    @Test
    public void surveyOnlineAndLive800linkGiveSignedUrls() {
        assertEquals("http://127.0.0.1:18086/survey/login?user=01d7f40760960e7bd9443513f22ab9af",
                destUrl("surveyOnline", "zhangsan").getData().get("url"));
        String url = (String) destUrl("live800link", "zhangsan").getData().get("url");
        // Only the start of the URL is fixed. The info parameter carries the form-encoded fields,
        // ending with hashCode, whose value the test leaves open.
        assertTrue(url, url.startsWith("http://127.0.0.1:18085/live800/chatClient/chatbox.jsp?info=email%3Dzhangsan%40caldavio.com"
                + "%26userId%3Dzhangsan%26loginname%3Dzhangsan%26grade%3D%26name%3D%E5%BC%A0%E4%B8%89%26memo%3D%26hashCode%3D"));
    }
}
