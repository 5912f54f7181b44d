/*
 * Stand-in for the CC login call, which cannot be had here: GET login.cc.url with an account of
 * stubs/data/users.json answers result true with curSAC (the account) and curSPWD (a one-time
 * password); any other account answers result false.
 */

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Set;
import java.util.UUID;

public class CcLoginStub {

    private final String accountParameter;
    private final Set<String> accounts;

    CcLoginStub(String accountParameter, Set<String> accounts) {
        this.accountParameter = accountParameter;
        this.accounts = accounts;
    }

    void handle(HttpExchange exchange) throws Exception {
        String account = StubSupport.query(exchange).get(accountParameter);
        JsonObject reply = new JsonObject();
        reply.addProperty("result", accounts.contains(account));
        if (accounts.contains(account)) {
            reply.addProperty("curSAC", account);
            reply.addProperty("curSPWD", UUID.randomUUID().toString().replace("-", ""));
        }
        StubSupport.reply(exchange, 200, "application/json", reply.toString());
    }

    public static void main(String[] args) throws Exception {
        // the parameter that login.cc.url fills with %s, e.g. account in ...?account=%s
        String url = StubSupport.setting("login.cc.url");
        String parameter = url.substring(url.indexOf('?') + 1, url.indexOf("=%s"));
        StubSupport.serve("login.cc.url", new CcLoginStub(parameter, StubSupport.accountNames())::handle);
    }
}
