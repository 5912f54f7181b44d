/*
 * Shared by the stand-ins in stubs/, none of which is part of the service: the service's own
 * settings (src/main/resources/application.properties), the data files of stubs/data, and plain
 * HTTP on this machine. The stand-ins run from the project root (stubs/start.sh).
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

final class StubSupport {

    static final Gson GSON = new Gson();
    /** The dates of the data files, and of the portal's and OA's replies. */
    static final String ISO = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private StubSupport() {
    }

    static String setting(String key) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream("src/main/resources/application.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return settings.getProperty(key);
    }

    static JsonElement data(String file) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8), JsonElement.class);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** An HTTP server on the host and port of the setting's URL, serving handler at its path. */
    static HttpServer serve(String urlSetting, Handler handler) throws IOException {
        URI uri = URI.create(setting(urlSetting).split("\\?")[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        start(server, uri.getPath().isEmpty() ? "/" : uri.getPath(), handler);
        System.out.println("started on " + uri);
        return server;
    }

    static void start(HttpServer server, String path, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
        server.start();
    }

    /** The account names of stubs/data/users.json. */
    static Set<String> accountNames() throws IOException {
        return objects(data("users.json").getAsJsonArray()).stream()
                .map(u -> u.get("accountName").getAsString()).collect(Collectors.toSet());
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Document parseXml(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /** The text of each child element, by local name. */
    static Map<String, String> children(Element element) {
        Map<String, String> values = new HashMap<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                values.put(node.getLocalName() == null ? node.getNodeName() : node.getLocalName(), node.getTextContent());
            }
        }
        return values;
    }

    /** The first element of that local name under the SOAP body, or null. */
    static Element soapElement(String envelope, String namespace, String localName) throws Exception {
        return (Element) parseXml(envelope).getElementsByTagNameNS(namespace, localName).item(0);
    }

    static String soapEnvelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Date parse(String pattern, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Whether date lies within the bounds that are given. */
    static boolean within(Date date, Date start, Date end) {
        return (start == null || date != null && !date.before(start)) && (end == null || date != null && !date.after(end));
    }
}
