package platformserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the platform's game server (not that server): an HTTPS server on 127.0.0.1:443,
 * keyed by the key store that the build makes, answering the endpoints that UrlConfig lists, on
 * both of its hosts. A POST whose body is a JSON object with fields gets
 * {"code":1,"host":the host asked for,"data":the posted object}; any other body gets
 * {"code":1103} (必填参数为空). Other paths get 404. main runs it until stopped.
 */
public final class PlatformServer {
    public static final String KEY_STORE = "target/platform.jks";

    private static final Set<String> PATHS = Set.of("/auth/send_sms", "/auth/regiest", "/auth/quick_start",
            "/auth/set_psw", "/auth/reset_psw", "/auth/bind_identity", "/auth/bind_phone", "/auth/login_iog",
            "/auth/login_channel", "/auth/check_token", "/auth/set_nickname", "/pay/get-products",
            "/pay/create-order", "/pay/reduce-store", "/pay/query-account", "/auth/get_lobby_games",
            "/auth/get_child_games");

    public static void main(String[] args) throws Exception {
        start(KEY_STORE);
        System.out.println("platform server stand-in on https://127.0.0.1:443, until stopped");
    }

    public static HttpsServer start(String keyStore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File(keyStore), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", PlatformServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!PATHS.contains(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject posted = null;
        try {
            JsonElement json = JsonParser.parseString(body);
            posted = json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            // Answered as a body with no fields.
        }
        JsonObject result = new JsonObject();
        if (posted == null || posted.size() == 0) {
            result.addProperty("code", 1103);
        } else {
            result.addProperty("code", 1);
            result.addProperty("host", exchange.getRequestHeaders().getFirst("Host"));
            result.add("data", posted);
        }
        byte[] out = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
