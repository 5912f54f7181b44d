/*
 * Stand-in for the portal's announcement service, which cannot be had here: GET
 * {portal.annouceMentUrl}/_vti_bin/LKKHPG/PortalInteractiveService.svc/GetAnnItems gives a
 * DocumentElement with page pageno of rowslength items of stubs/data/portal.json, filtered by
 * listname and bu when given.
 */

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PortalStub {

    static final String PATH = "/_vti_bin/LKKHPG/PortalInteractiveService.svc/GetAnnItems";
    private static final String[] FIELDS = {"ID", "Title", "Modified", "Created", "Author", "Editor", "AnnoucementContent"};

    private final List<JsonObject> items;

    PortalStub(List<JsonObject> items) {
        this.items = items;
    }

    void handle(HttpExchange exchange) throws Exception {
        if (!exchange.getRequestURI().getPath().equals(PATH)) {
            StubSupport.reply(exchange, 404, "text/plain", "Not found");
            return;
        }
        Map<String, String> query = StubSupport.query(exchange);
        List<JsonObject> found = items.stream()
                .filter(i -> query.get("listname") == null || query.get("listname").equals(i.get("ListName").getAsString()))
                .filter(i -> query.get("bu") == null || query.get("bu").equals(i.get("Bu").getAsString()))
                .collect(Collectors.toList());
        int page = Integer.parseInt(query.getOrDefault("pageno", "1"));
        int rows = Integer.parseInt(query.getOrDefault("rowslength", "10"));
        int from = Math.min(Math.max(page - 1, 0) * rows, found.size());
        StringBuilder xml = new StringBuilder("<DocumentElement>");
        for (JsonObject item : found.subList(from, Math.min(from + rows, found.size()))) {
            xml.append("<Item>");
            for (String field : FIELDS) {
                xml.append('<').append(field).append('>').append(StubSupport.escape(item.get(field).getAsString())).append("</").append(field).append('>');
            }
            xml.append("</Item>");
        }
        StubSupport.reply(exchange, 200, "text/xml", xml.append("</DocumentElement>").toString());
    }

    public static void main(String[] args) throws Exception {
        PortalStub stub = new PortalStub(StubSupport.objects(StubSupport.data("portal.json").getAsJsonArray()));
        StubSupport.serve("portal.annouceMentUrl", stub::handle);
    }
}
