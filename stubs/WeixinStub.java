/*
 * Stand-in for the WeChat work API, which cannot be had here. weixin-java-cp fixes the host
 * https://qyapi.weixin.qq.com; stubs/hosts maps it to this machine and stubs/start.sh makes the
 * key pair that this server shows and the trust store that the service's JVM trusts. It serves
 * gettoken (for the corpId and secret of the weixin.* settings), message/send (recorded in
 * stubs/run/weixin-messages.log) and the agent list of stubs/data/agents.json; a token it did not
 * issue, an unknown agent or an unknown user gives an errcode. A token is a random id signed with
 * the secret, so that it outlives a restart of this stand-in, as the service keeps it.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeixinStub {

    static final Path MESSAGES = Paths.get("stubs/run/weixin-messages.log");
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final String corpId;
    private final String secret;
    private final JsonArray agents;
    private final Set<String> users;

    WeixinStub(String corpId, String secret, JsonArray agents, Set<String> users) {
        this.corpId = corpId;
        this.secret = secret;
        this.agents = agents;
        this.users = users;
    }

    private String token(String id) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest((secret + id).getBytes(StandardCharsets.UTF_8));
        return id + "." + new BigInteger(1, digest).toString(16);
    }

    private boolean issued(String token) throws NoSuchAlgorithmException {
        // Only the signature is checked, so a token issued here never lapses, whereas the WeChat
        // work API ends an access_token after expires_in seconds and then answers 42001.
        return token != null && token.indexOf('.') > 0 && token.equals(token(token.substring(0, token.indexOf('.'))));
    }

    private static JsonObject error(int errcode, String errmsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", errcode);
        reply.addProperty("errmsg", errmsg);
        return reply;
    }

    void handle(HttpExchange exchange) throws Exception {
        Map<String, String> query = StubSupport.query(exchange);
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if (path.equals("/cgi-bin/gettoken")) {
            reply = gettoken(query.get("corpid"), query.get("corpsecret"));
        } else if (!issued(query.get("access_token"))) {
            reply = error(40014, "invalid access_token");
        } else if (path.equals("/cgi-bin/message/send")) {
            reply = send(StubSupport.body(exchange));
        } else if (path.equals("/cgi-bin/agent/list")) {
            reply = error(0, "ok");
            reply.add("agentlist", agents);
        } else {
            reply = error(404, "unknown api " + path);
        }
        StubSupport.reply(exchange, 200, "application/json", reply.toString());
    }

    private JsonObject gettoken(String corpid, String corpsecret) throws NoSuchAlgorithmException {
        if (!corpId.equals(corpid)) {
            return error(40013, "invalid corpid");
        }
        if (!secret.equals(corpsecret)) {
            return error(40001, "invalid credential");
        }
        JsonObject reply = error(0, "ok");
        reply.addProperty("access_token", token(UUID.randomUUID().toString().replace("-", "")));
        reply.addProperty("expires_in", 7200);
        return reply;
    }

    private JsonObject send(String body) throws IOException {
        JsonObject message = StubSupport.GSON.fromJson(body, JsonObject.class);
        JsonElement agentId = message.get("agentid");
        boolean knownAgent = false;
        for (JsonElement agent : agents) {
            knownAgent |= agentId != null && agent.getAsJsonObject().get("agentid").getAsString().equals(agentId.getAsString());
        }
        if (!knownAgent) {
            return error(40056, "invalid agentid");
        }
        // Only touser is read, and toparty and totag are ignored; "@all" is looked up like any
        // account name. One unknown user fails the whole call with 40031, whereas the WeChat work
        // API still sends to the others and lists the unknown ones in invaliduser.
        String toUser = message.has("touser") ? message.get("touser").getAsString() : "";
        if (!Arrays.stream(toUser.split("\\|")).allMatch(users::contains)) {
            return error(40031, "invalid user " + toUser);
        }
        Files.write(MESSAGES, (message + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return error(0, "ok");
    }

    public static void main(String[] args) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/run/keystore.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        WeixinStub stub = new WeixinStub(StubSupport.setting("weixin.corpId"), StubSupport.setting("weixin.secret"),
                StubSupport.data("agents.json").getAsJsonArray(), StubSupport.accountNames());
        StubSupport.start(server, "/", stub::handle);
        System.out.println("started on https://qyapi.weixin.qq.com (127.0.0.1:443)");
    }
}
