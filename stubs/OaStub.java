/*
 * Stand-in for the OA SOAP service (OAManager in http://com.whir.service/GeneralWeb), which cannot
 * be had here: SOAP 1.1 over HTTP at url.oaServerUrl. The input element holds the request XML as
 * text (key, cmd and the fields); the reply's out holds <output><data>JSON</data></output>.
 * createTransfer keeps what it is sent as a CIRCULATED item of its receiver; the queries answer
 * from those and from stubs/data/oa.json.
 */

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class OaStub {

    private static final String NAMESPACE = "http://com.whir.service/GeneralWeb";
    /** The date format of the fields of the input XML (the service's XmlDateTimeAdapter). */
    private static final String INPUT_DATE = "yyyy-MM-dd HH:mm:ss";

    private final String key;
    private final JsonObject leaders;
    private final List<JsonObject> items = new CopyOnWriteArrayList<>();
    private final AtomicInteger transfers = new AtomicInteger();

    OaStub(String key, JsonObject data) {
        this.key = key;
        this.leaders = data.getAsJsonObject("leaders");
        this.items.addAll(StubSupport.objects(data.getAsJsonArray("items")));
    }

    void handle(HttpExchange exchange) throws Exception {
        Element input = StubSupport.soapElement(StubSupport.body(exchange), NAMESPACE, "input");
        Map<String, String> request = StubSupport.children(StubSupport.parseXml(input.getTextContent()).getDocumentElement());
        JsonObject reply = answer(request);
        String out = "<output><data>" + StubSupport.escape(reply.toString()) + "</data></output>";
        StubSupport.reply(exchange, 200, "text/xml", StubSupport.soapEnvelope("<ns:OAManagerResponse xmlns:ns=\"" + NAMESPACE + "\"><ns:out>"
                + StubSupport.escape(out) + "</ns:out></ns:OAManagerResponse>"));
    }

    private static JsonObject status(boolean result, String errorcode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("errorcode", errorcode);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject success(JsonObject data) {
        JsonObject reply = status(true, "0", "成功");
        reply.add("data", data);
        return reply;
    }

    JsonObject answer(Map<String, String> request) {
        if (!key.equals(request.get("key"))) {
            return status(false, "E01", "key错误");
        }
        String cmd = String.valueOf(request.get("cmd"));
        JsonObject data = new JsonObject();
        switch (cmd) {
            case "createTransfer":
                JsonObject item = new JsonObject();
                item.addProperty("processId", "OA-T" + transfers.incrementAndGet());
                item.addProperty("messageType", "CIRCULATED");
                item.addProperty("isRead", "false");
                for (String field : new String[]{"title", "senderId", "receiverId", "url", "isMajorCirculated"}) {
                    item.addProperty(field, request.get(field));
                }
                item.addProperty("wxurl", request.get("url"));
                Date publishDate = StubSupport.parse(INPUT_DATE, request.get("publishDate"));
                item.addProperty("publishDate", StubSupport.format(StubSupport.ISO, publishDate == null ? new Date() : publishDate));
                items.add(item);
                return status(true, "0", "成功");
            case "getAllFile_workFlow":
                List<JsonObject> found = select(request, i -> match(i, "receiverId", request) && match(i, "messageType", request)
                        && match(i, "senderId", request) && match(i, "isRead", request)
                        && within(i, "dueDate", request.get("startDueDate"), request.get("endDueDate")));
                return listReply(data, found, request);
            case "getWaitingDealOfSubordinate":
                return listReply(data, subordinateItems(request), request);
            case "getWaitingDealCountOfSubordinate":
                data.addProperty("msgCount", subordinateItems(request).size());
                return success(data);
            default:
                return status(false, "E02", "未知命令:" + cmd);
        }
    }

    /** The pending (TODO) items of the users who report to leaderId. */
    private List<JsonObject> subordinateItems(Map<String, String> request) {
        List<String> subordinates = new ArrayList<>();
        String leaderId = request.get("leaderId");
        if (leaderId != null && leaders.has(leaderId)) {
            leaders.getAsJsonArray(leaderId).forEach(e -> subordinates.add(e.getAsString()));
        }
        return select(request, i -> "TODO".equals(text(i, "messageType")) && subordinates.contains(text(i, "receiverId"))
                && match(i, "isRead", request));
    }

    /** The items that match, with the keyword in the title and the publish dates in bounds, newest first. */
    private List<JsonObject> select(Map<String, String> request, Predicate<JsonObject> filter) {
        String keyword = request.get("keyword");
        return items.stream()
                .filter(filter)
                .filter(i -> keyword == null || text(i, "title").contains(keyword))
                .filter(i -> within(i, "publishDate", request.get("startPublishDate"), request.get("endPublishDate")))
                .sorted(Comparator.comparing((JsonObject i) -> StubSupport.parse(StubSupport.ISO, text(i, "publishDate"))).reversed())
                .collect(Collectors.toList());
    }

    private static JsonObject listReply(JsonObject data, List<JsonObject> found, Map<String, String> request) {
        int top = request.get("top") == null ? found.size() : Integer.parseInt(request.get("top"));
        data.addProperty("totalNumber", found.size());
        data.add("messages", StubSupport.GSON.toJsonTree(found.subList(0, Math.min(top, found.size()))));
        return success(data);
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : null;
    }

    private static boolean match(JsonObject item, String field, Map<String, String> request) {
        return request.get(field) == null || request.get(field).equals(text(item, field));
    }

    private static boolean within(JsonObject item, String field, String start, String end) {
        return StubSupport.within(StubSupport.parse(StubSupport.ISO, text(item, field)),
                StubSupport.parse(INPUT_DATE, start), StubSupport.parse(INPUT_DATE, end));
    }

    public static void main(String[] args) throws Exception {
        OaStub stub = new OaStub(StubSupport.setting("url.oakey"), StubSupport.data("oa.json").getAsJsonObject());
        StubSupport.serve("url.oaServerUrl", stub::handle);
    }
}
