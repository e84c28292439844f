// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * /iscp/: the object store the app uploads avatars to. api/v1/vos/getToken hands a signed-in user
 * an access token and an upload address for each key; a PUT of the file to that address with the
 * token stores it; api/v1/vos/uploadComplete answers the URL of each stored key, where a GET
 * serves the file back. Its envelope is the platform's own: {"code":0,"msg":..,"data":..}.
 */
final class IscpApi implements HttpHandler {
    static final String FILES = "iscp/files/";

    private final AppServer server;
    private final Map<String, String> tokens = new HashMap<>();

    IscpApi(AppServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        HomeData data = HomeData.of(server);
        if (path.startsWith(FILES)) {
            String key = path.substring(FILES.length());
            if ("PUT".equals(exchange.getRequestMethod())) {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                String allowed = token == null ? null : tokenKeys(token);
                if (allowed == null || !allowed.contains("\n" + key + "\n")) {
                    send(exchange, 403, "text/plain", "not allowed".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                data.putFile(key, body);
                send(exchange, 200, "text/plain", new byte[0]);
            } else {
                byte[] file = data.file(key);
                send(exchange, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
            }
            return;
        }
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        switch (path) {
            case "iscp/api/v1/vos/getToken": {
                String requestToken = request.has("requestToken") ? request.get("requestToken").getAsString() : "";
                if (!server.accounts().isSignedIn(requestToken)) {
                    error(reply, 401, "not signed in");
                    break;
                }
                String accessToken = UUID.randomUUID().toString();
                StringBuilder keys = new StringBuilder("\n");
                JsonObject addresses = new JsonObject();
                for (JsonElement key : request.getAsJsonArray("keys")) {
                    keys.append(key.getAsString()).append('\n');
                    addresses.addProperty(key.getAsString(), server.url() + FILES + key.getAsString());
                }
                synchronized (tokens) {
                    tokens.put(accessToken, keys.toString());
                }
                JsonObject token = new JsonObject();
                token.addProperty("accessToken", accessToken);
                token.add("keys", addresses);
                ok(reply, token);
                break;
            }
            case "iscp/api/v1/vos/uploadComplete": {
                String keys = tokenKeys(request.has("accessToken") ? request.get("accessToken").getAsString() : "");
                if (keys == null) {
                    error(reply, 403, "unknown access token");
                    break;
                }
                JsonObject urls = new JsonObject();
                for (JsonElement key : request.getAsJsonArray("keys")) {
                    String name = key.getAsString();
                    if (keys.contains("\n" + name + "\n") && data.file(name) != null) {
                        urls.addProperty(name, server.url() + FILES + name);
                    }
                }
                ok(reply, urls);
                break;
            }
            default:
                error(reply, 404, "no such path: " + path);
        }
        send(exchange, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String tokenKeys(String token) {
        synchronized (tokens) {
            return tokens.get(token);
        }
    }

    private static void ok(JsonObject reply, JsonElement data) {
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", data);
    }

    private static void error(JsonObject reply, int code, String msg) {
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
