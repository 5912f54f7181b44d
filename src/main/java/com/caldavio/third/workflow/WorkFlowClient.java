/*
 * Queries a remote workflow service over SOAP for message lists and message counts, both through
 * the same GetBizFileListDataByType operation. Each query marshals the request to asmxUrl with a
 * SOAP action built from actionPrefix, then takes the string result from the reply and parses that
 * string again as XML into a list bean or a count bean. The public methods wrap the outcome in an
 * InterfaceResult and turn any thrown exception into an error result, so callers get no exception
 * back. Both setters must run before the first query, because every call reads the endpoint and
 * the action prefix.
 */
package com.caldavio.third.workflow;

import com.caldavio.third.commons.InterfaceResult;
import com.caldavio.third.commons.MessageData;
import com.caldavio.third.workflow.client.GetBizFileListDataByType;
import com.caldavio.third.workflow.client.GetBizFileListDataByTypeResponse;
import com.caldavio.third.workflow.entity.MessageCountResponse;
import com.caldavio.third.workflow.entity.MessageListDataResponse;
import com.caldavio.util.ConstantUtil;
import com.caldavio.util.XmlUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ws.client.core.support.WebServiceGatewaySupport;
import org.springframework.ws.soap.client.core.SoapActionCallback;

public class WorkFlowClient extends WebServiceGatewaySupport {
    private static Logger log = LoggerFactory.getLogger(WorkFlowClient.class);

    /**
     * Endpoint URI passed to every send; null until setAsmxUrl is called.
     */
    private String asmxUrl;
    private String actionPrefix;

    private final String errorMsg = "工作流查询失败";
    /**
     * Serves both as the suffix of the SOAP action and as the label in the send and receive log
     * lines.
     */
    private final String getBizFileListDataByTypeAction = "GetBizFileListDataByType";

    /**
     * 获取消息列表
     *
     * @param getBizFileListDataByType 查询条件
     * @return the message list
     */
    private MessageListDataResponse getBizFileListDataByType(GetBizFileListDataByType getBizFileListDataByType) {
        GetBizFileListDataByTypeResponse response =
                (GetBizFileListDataByTypeResponse) getWebServiceTemplate().marshalSendAndReceive(
                        asmxUrl, getBizFileListDataByType,
                        new SoapActionCallback(ConstantUtil.urlConcat(actionPrefix, getBizFileListDataByTypeAction)));
        log.info("{} send xml: {}", getBizFileListDataByTypeAction, XmlUtil.convertToXml(getBizFileListDataByType));
        // The service returns its payload as an XML string inside the SOAP body, so the next step
        // converts that string to a bean.
        String xml = response.getGetBizFileListDataByTypeResult();
        log.info("{} receive xml: {}", getBizFileListDataByTypeAction, xml);
        return (MessageListDataResponse) XmlUtil.convertToJavaBean(xml, MessageListDataResponse.class);
    }

    /**
     * 按查询条件获取消息列表
     *
     * @param getBizFileListDataByType 查询条件
     * @return the message list
     */
    public InterfaceResult<MessageData> queryList(GetBizFileListDataByType getBizFileListDataByType) {
        try {
            MessageListDataResponse resultMessage = this.getBizFileListDataByType(getBizFileListDataByType);
            // If parsing yields null, this call throws and the catch below returns the generic
            // error result.
            if (resultMessage.isSuccess()) {
                return InterfaceResult.buildSuccessResult(resultMessage.convertToMessage());
            } else {
                // The error text is the fixed prefix followed by the service's ErrorDescription.
                return InterfaceResult.buildErrorResult(ConstantUtil.concat(errorMsg, resultMessage.getErrorDescription()));
            }
        } catch (Exception e) {
            logger.error("error：{}", e);
            return InterfaceResult.buildErrorResult("调用Workflow接口异常");
        }
    }

    /**
     * 获取消息数
     *
     * @param getBizFileListDataByType 查询条件
     * @return the message count
     */
    private MessageCountResponse getBizFileCountByType(GetBizFileListDataByType getBizFileListDataByType) {
        // Overwrites top on the caller's own request object, so the value "1" stays there after
        // the call.
        getBizFileListDataByType.setTop("1");
        GetBizFileListDataByTypeResponse response =
                (GetBizFileListDataByTypeResponse) getWebServiceTemplate().marshalSendAndReceive(
                        asmxUrl, getBizFileListDataByType,
                        new SoapActionCallback(ConstantUtil.urlConcat(actionPrefix, getBizFileListDataByTypeAction)));
        log.info("{} send xml: {}", getBizFileListDataByTypeAction, XmlUtil.convertToXml(getBizFileListDataByType));
        String xml = response.getGetBizFileListDataByTypeResult();
        log.info("{} receive xml: {}", getBizFileListDataByTypeAction, xml);
        // The same kind of reply is read as a count bean, whose total comes from the Value
        // attributes rather than from the number of files.
        return (MessageCountResponse) XmlUtil.convertToJavaBean(xml, MessageCountResponse.class);
    }

    /**
     * 按查询条件获取消息数
     *
     * @param getBizFileListDataByType 查询条件
     * @return the message count
     */
    public InterfaceResult<Integer> queryCount(GetBizFileListDataByType getBizFileListDataByType) {
        try {
            MessageCountResponse resultMessage = this.getBizFileCountByType(getBizFileListDataByType);
            if (resultMessage != null && resultMessage.isSuccess()) {
                return InterfaceResult.buildSuccessResult(resultMessage.getCount());
            } else {
                // A null parse result gets the fixed text 查询失败 in place of the service's
                // ErrorDescription.
                return InterfaceResult.buildErrorResult(ConstantUtil.concat(errorMsg, resultMessage != null ? resultMessage.getErrorDescription() : "查询失败"));
            }
        } catch (Exception e) {
            logger.error("error：{}", e);
            return InterfaceResult.buildErrorResult("调用Workflow接口异常");
        }
    }

    public void setAsmxUrl(String asmxUrl) {
        this.asmxUrl = asmxUrl;
    }

    public void setActionPrefix(String actionPrefix) {
        this.actionPrefix = actionPrefix;
    }
}
