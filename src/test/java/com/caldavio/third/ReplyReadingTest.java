/*
 * Parses literal XML replies into the workflow response types through XmlUtil.convertToJavaBean,
 * and checks how success, counts and message lists come out. It then builds OA results from a
 * BaseCommon through InterfaceResult.buildResultWithBaseCommon. No service or network is involved.
 */
package com.caldavio.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldavio.BaseCommon;
import com.caldavio.third.commons.InterfaceResult;
import com.caldavio.third.workflow.entity.MessageCountResponse;
import com.caldavio.third.workflow.entity.MessageListDataResponse;
import com.caldavio.util.XmlUtil;

import org.junit.Test;

/**
 * How the workflow and OA clients read a reply that failed or holds nothing.
 */
public class ReplyReadingTest {

    private static final String FILES = "<ResultMessage><Result>0</Result><Count><Category Name=\"TODO\" Value=\"7\">"
            + "<File Title=\"a\" StartTime=\"2026/11/22 08:30:00\" InstanceID=\"1\">http://a</File>"
            + "<File Title=\"b\" StartTime=\"2026/11/23 08:30:00\" InstanceID=\"2\">http://b</File></Category></Count></ResultMessage>";

    private static <T> T read(String xml, Class<T> type) {
        return type.cast(XmlUtil.convertToJavaBean(xml, type));
    }

    @Test
    public void aWorkflowReplyIsASuccessOnlyWithResultZero() {
        MessageCountResponse failed = read("<ResultMessage><Result>1</Result><ErrorDescription>无权限</ErrorDescription></ResultMessage>", MessageCountResponse.class);
        assertFalse(failed.isSuccess());
        assertEquals("无权限", failed.getErrorDescription());
        // An empty ResultMessage has no Result at all and still counts as a failure, so success
        // needs Result to be present and equal to 0.
        assertFalse(read("<ResultMessage/>", MessageCountResponse.class).isSuccess());
        assertTrue(read(FILES, MessageCountResponse.class).isSuccess());
    }

    @Test
    public void theCountSumsTheCategoriesAndTheListCountsTheFilesReturned() {
        assertEquals(7, read(FILES, MessageCountResponse.class).getCount());
        assertEquals(0, read("<ResultMessage><Result>0</Result></ResultMessage>", MessageCountResponse.class).getCount());
        assertEquals(2, read(FILES, MessageListDataResponse.class).convertToMessage().getTotalNumber());
        // A Count element with no categories makes convertToMessage return null rather than an
        // empty message list.
        assertNull(read("<ResultMessage><Result>0</Result><Count/></ResultMessage>", MessageListDataResponse.class).convertToMessage());
    }

    @Test
    public void anOaReplyThatFailedOrIsMissingIsAnErrorWithItsCodeAndMessage() {
        BaseCommon failed = new BaseCommon();
        failed.setErrorcode("E01");
        failed.setMessage("key错误");
        InterfaceResult result = InterfaceResult.buildResultWithBaseCommon(failed, "调用OA接口失败 ");
        assertFalse(result.isResult());
        // The message is the prefix, then the errorcode, then the message, with nothing between
        // them. A null BaseCommon gives the prefix followed by a fixed text for empty data that
        // begins with a space. Because the prefix ends with a space, the result has two spaces in
        // a row.
        assertEquals("调用OA接口失败 E01key错误", result.getMsg());
        assertEquals("调用OA接口失败  返回空数据", InterfaceResult.buildResultWithBaseCommon(null, "调用OA接口失败 ").getMsg());
        failed.setResult(true);
        assertTrue(InterfaceResult.buildResultWithBaseCommon(failed, "调用OA接口失败 ").isResult());
    }
}
