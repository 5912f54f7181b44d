/*
 * Stand-in for the workflow SOAP service (an asmx in http://tempuri.org/), which cannot be had
 * here: SOAP 1.1 over HTTP at url.workflowAsmx, answering GetBizFileListDataByType from
 * stubs/data/workflow.json with a ResultMessage as text: the receiver's files of messageType,
 * matching keyword and the publish dates when given, at most top of them, Value counting all.
 */

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class WorkflowStub {

    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String OPERATION = "GetBizFileListDataByType";
    private static final String FILE_DATE = "yyyy/MM/dd HH:mm:ss";
    /** The date format of the request (the service's DateUtils.formatDate2String). */
    private static final String REQUEST_DATE = "yyyy-MM-dd HH:mm:ss";

    private final List<JsonObject> files;

    WorkflowStub(List<JsonObject> files) {
        this.files = files;
    }

    void handle(HttpExchange exchange) throws Exception {
        String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        Element request = StubSupport.soapElement(StubSupport.body(exchange), NAMESPACE, OPERATION);
        if (!action.endsWith("/" + OPERATION) || request == null) {
            StubSupport.reply(exchange, 500, "text/xml", StubSupport.soapEnvelope("<soap:Fault><faultcode>soap:Client</faultcode>"
                    + "<faultstring>Unknown action " + StubSupport.escape(action) + "</faultstring></soap:Fault>"));
            return;
        }
        String result = StubSupport.escape(answer(StubSupport.children(request)));
        StubSupport.reply(exchange, 200, "text/xml", StubSupport.soapEnvelope("<" + OPERATION + "Response xmlns=\"" + NAMESPACE + "\"><"
                + OPERATION + "Result>" + result + "</" + OPERATION + "Result></" + OPERATION + "Response>"));
    }

    String answer(Map<String, String> request) {
        String keyword = request.get("keyword");
        Date start = StubSupport.parse(REQUEST_DATE, request.get("startPublishDate"));
        Date end = StubSupport.parse(REQUEST_DATE, request.get("endPublishDate"));
        List<JsonObject> found = files.stream()
                .filter(f -> f.get("receiverId").getAsString().equals(request.get("receiverId")))
                .filter(f -> f.get("messageType").getAsString().equals(request.get("messageType")))
                .filter(f -> keyword == null || f.get("title").getAsString().contains(keyword))
                .filter(f -> StubSupport.within(StubSupport.parse(FILE_DATE, f.get("startTime").getAsString()), start, end))
                .sorted(Comparator.comparing((JsonObject f) -> StubSupport.parse(FILE_DATE, f.get("startTime").getAsString())).reversed())
                .collect(Collectors.toList());
        int top = request.get("top") == null ? found.size() : Integer.parseInt(request.get("top"));
        StringBuilder xml = new StringBuilder("<ResultMessage><Result>0</Result><ErrorDescription></ErrorDescription><Count><Category Name=\"")
                .append(StubSupport.escape(request.get("messageType"))).append("\" Value=\"").append(found.size()).append("\">");
        for (JsonObject f : found.subList(0, Math.min(top, found.size()))) {
            xml.append("<File Title=\"").append(StubSupport.escape(f.get("title").getAsString()))
                    .append("\" StartTime=\"").append(f.get("startTime").getAsString())
                    .append("\" FinishedTime=\"").append(f.has("finishedTime") ? f.get("finishedTime").getAsString() : "")
                    .append("\" InstanceID=\"").append(f.get("instanceId").getAsString())
                    .append("\" ActiveActName=\"").append(StubSupport.escape(f.get("activeActName").getAsString()))
                    .append("\">").append(StubSupport.escape(f.get("link").getAsString())).append("</File>");
        }
        return xml.append("</Category></Count></ResultMessage>").toString();
    }

    public static void main(String[] args) throws Exception {
        WorkflowStub stub = new WorkflowStub(StubSupport.objects(StubSupport.data("workflow.json").getAsJsonArray()));
        StubSupport.serve("url.workflowAsmx", stub::handle);
    }
}
