/*
 * Sends commands to the OA system over SOAP and turns its replies into InterfaceResult values.
 * Each public method sets the configured key and a command name on its request. createOaManager
 * marshals the request to XML and wraps that text as the input of an OAManager body. callService
 * sends the body through the inherited WebServiceTemplate and returns the text of /output/data,
 * which Gson parses as JSON into a BaseCommon subtype. An exception in any of the four calling
 * methods is logged and returned as a generic error result instead of being thrown.
 */
package com.caldavio.third.oa;

import com.google.gson.Gson;
import com.caldavio.BaseCommon;
import com.caldavio.third.InterfaceUrl;
import com.caldavio.third.commons.InterfaceResult;
import com.caldavio.third.commons.MessageCountData;
import com.caldavio.third.commons.MessageData;
import com.caldavio.third.commons.MessageUtil;
import com.caldavio.third.commons.SubordinateMessageData;
import com.caldavio.third.oa.client.OAManager;
import com.caldavio.third.oa.client.OAManagerResponse;
import com.caldavio.third.oa.entity.CreateOaMessageRequest;
import com.caldavio.third.oa.entity.OaMessageCountResult;
import com.caldavio.third.oa.entity.OaMessageListResult;
import com.caldavio.third.oa.entity.QueryOaMessageRequest;
import com.caldavio.third.oa.entity.QuerySubordinateRequest;
import com.caldavio.third.oa.entity.SubordinateMessageListResult;
import com.caldavio.util.XmlUtil;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ws.client.core.support.WebServiceGatewaySupport;
import org.springframework.ws.soap.client.core.SoapActionCallback;

public class OaClient extends WebServiceGatewaySupport {

    Logger logger = LoggerFactory.getLogger(OaClient.class);

    /**
     * Command names written into the cmd field of each request; the command travels only inside
     * the payload.
     */
    private static final String queryMessagesAction = "getAllFile_workFlow";
    private static final String GET_WAITING_DEAL_OF_SUBORDINATE = "getWaitingDealOfSubordinate";
    private static final String GET_WAITING_DEAL_COUNT_OF_SUBORDINATE = "getWaitingDealCountOfSubordinate";
    private static final String createTransferAction = "createTransfer";

    @Autowired
    private Gson gson;
    
    @Autowired
    private InterfaceUrl interfaceUrl;

    /**
     * The OA request is XML text held as a plain string inside the SOAP body, so the outer
     * marshaller escapes it instead of nesting it as elements.
     */
    private OAManager createOaManager(Object object) {
        String sendxml = XmlUtil.convertToXml(object);
        logger.info("send xml  :{}", sendxml);
        OAManager request = new OAManager();
        request.setInput(sendxml);
        return request;
    }

    private String callService(OAManager oaManager) throws DocumentException {
        // An empty SOAPAction is sent for every command.
        String action = "";

        long start = System.currentTimeMillis();
        // The reply must unmarshal to OAManagerResponse; any other type throws ClassCastException,
        // which the public methods catch.
        OAManagerResponse response = (OAManagerResponse) getWebServiceTemplate()
                .marshalSendAndReceive(oaManager, new SoapActionCallback(action));

        String xml = response.getOut();
        logger.info("receive times:{},{}.", System.currentTimeMillis() - start, xml);
        // Only the text of the data node is returned, and every caller parses it as JSON.
        return XmlUtil.getSingleNodeValue(xml, "/output/data");
    }

    public InterfaceResult<MessageData> queryMessages(QueryOaMessageRequest messageRequest) {
        try {
        	messageRequest.setKey(interfaceUrl.getOakey());
        	messageRequest.setCmd(queryMessagesAction);
            String json = callService(createOaManager(messageRequest));
            // A null messageType throws here and ends in the generic error result. For any type
            // other than CIRCULATED, each occurrence of wxurl in the JSON, in keys and values
            // alike, becomes mobileUrl before parsing, e.g. {"wxurl":"a"} turns into
            // {"mobileUrl":"a"}.
            if(!messageRequest.getMessageType().equals("CIRCULATED")) {
                json = json.replaceAll("wxurl","mobileUrl");
            }
            OaMessageListResult messageObj = gson.fromJson(json, OaMessageListResult.class);
            // Raw type, so a failure result can be returned straight from a method typed for
            // MessageData.
            InterfaceResult result = InterfaceResult.buildResultWithBaseCommon(messageObj, "调用OA接口失败 ");
            if (!result.isResult()) {
                return result;
            }
            MessageData data = messageObj.getData();
            // Data can be null on success; tagging is then skipped and a success with null data is
            // returned.
            if(data != null){
                // Passes the message list and the tag oa to MessageUtil.setSource before the data
                // is returned.
                MessageUtil.setSource(data.getMessages(),"oa");
            }
            return InterfaceResult.buildSuccessResult(messageObj.getData());
        } catch (Exception e) {
            logger.error("error：{}", e);
            return InterfaceResult.buildErrorResult("调用OA接口异常");
        }
    }

    /**
     * Sets top to 1 on the caller's request, runs queryMessages and returns data.totalNumber, or 0
     * when data is null; on failure only the message is carried over. Like queryMessages, it needs
     * messageType to be set.
     */
    public InterfaceResult<Integer> queryMessageCount(QueryOaMessageRequest request) {
        request.setTop(1);
        InterfaceResult<MessageData> result = queryMessages(request);
        if(result.isResult()) {
            int count = result.getData()!=null ? result.getData().getTotalNumber() : 0;
            return InterfaceResult.buildSuccessResult(count);
        }
        return InterfaceResult.buildErrorResult(result.getMsg());
    }

    /**
     * The reply is parsed only as BaseCommon, so any data it carries is dropped and only those
     * fields feed the result.
     */
    public InterfaceResult createTransfer(CreateOaMessageRequest request) {
        try {
        	request.setKey(interfaceUrl.getOakey());
        	request.setCmd(createTransferAction);
            String json = callService(createOaManager(request));
            BaseCommon obj = gson.fromJson(json, BaseCommon.class);
            return InterfaceResult.buildResultWithBaseCommon(obj, "调用OA接口失败 ");
        } catch (Exception e) {
            logger.error("error：{}", e);
            return InterfaceResult.buildErrorResult("调用OA接口异常");
        }
    }

    /**
     * Same pipeline as queryMessages but with no wxurl rename, no null check on data and no source
     * tagging.
     */
    public InterfaceResult<SubordinateMessageData> querySubordinateList(QuerySubordinateRequest subordinateRequest) {
        try {
        	subordinateRequest.setKey(interfaceUrl.getOakey());
        	subordinateRequest.setCmd(GET_WAITING_DEAL_OF_SUBORDINATE);
            String json = callService(createOaManager(subordinateRequest));
            SubordinateMessageListResult messageObj = gson.fromJson(json, SubordinateMessageListResult.class);
            InterfaceResult result = InterfaceResult.buildResultWithBaseCommon(messageObj, "调用OA接口失败 ");
            if (!result.isResult()) {
                return result;
            }
            return InterfaceResult.buildSuccessResult(messageObj.getData());
        } catch (Exception e) {
            logger.error("error：{}", e);
            return InterfaceResult.buildErrorResult("调用OA接口异常");
        }
    }

    /**
     * The count comes from a dedicated OA command, unlike queryMessageCount, which reads it from a
     * list query.
     */
    public InterfaceResult<MessageCountData> querySubordinateCount(QuerySubordinateRequest subordinateRequest) {
        try {
        	subordinateRequest.setKey(interfaceUrl.getOakey());
        	subordinateRequest.setCmd(GET_WAITING_DEAL_COUNT_OF_SUBORDINATE);
            String json = callService(createOaManager(subordinateRequest));
            OaMessageCountResult messageObj = gson.fromJson(json, OaMessageCountResult.class);
            InterfaceResult result = InterfaceResult.buildResultWithBaseCommon(messageObj, "调用OA接口失败 ");
            if (!result.isResult()) {
                return result;
            }
            return InterfaceResult.buildSuccessResult(messageObj.getData());
        } catch (Exception e) {
            logger.error("error：{}", e);
            return InterfaceResult.buildErrorResult("调用OA接口异常");
        }
    }
}
