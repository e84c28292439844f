// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One path group of the server. answer() gets the path below the group, e.g. "login" for
 * /v1/user/login, and returns the payload of a success envelope
 * {"code":200,"msg":"success","data":...}; it throws Failure for the app's error envelope
 * {"code":n,"msg":..,"localMsg":..} (HTTP 200) or for another HTTP status.
 */
public abstract class Api implements HttpHandler {
    static final Gson GSON = new Gson();

    protected final AppServer server;

    protected Api(AppServer server) {
        this.server = server;
    }

    protected abstract Object answer(String path, Request request) throws Failure;

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        String context = exchange.getHttpContext().getPath();
        String path = exchange.getRequestURI().getPath().substring(context.length());
        int status = 200;
        Map<String, String> headers = null;
        JsonObject body = new JsonObject();
        try {
            Object data = answer(path, new Request(exchange));
            body.addProperty("code", 200);
            body.addProperty("msg", "success");
            body.add("data", GSON.toJsonTree(data));
        } catch (Failure failure) {
            status = failure.status;
            headers = failure.headers;
            body.addProperty("code", failure.code);
            body.addProperty("msg", failure.msg);
            body.addProperty("localMsg", failure.localMsg);
        } catch (RuntimeException e) {
            status = 500;
            body.addProperty("code", 500);
            body.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (headers != null) {
            headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request: its JSON body (empty for none) and headers. */
    public static final class Request {
        private final HttpExchange exchange;
        public final JsonObject body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
                body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
        }

        public String method() {
            return exchange.getRequestMethod();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A body field as text, or "" when absent. */
        public String field(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        /** The signed-in token the app sends with each request. */
        public String token() {
            String token = header("token");
            return token == null ? "" : token;
        }
    }

    /** An answer other than success. */
    public static class Failure extends Exception {
        final int status;
        final int code;
        final String msg;
        final String localMsg;
        final Map<String, String> headers;

        /** The app's error envelope with HTTP 200. */
        public Failure(int code, String msg) {
            this(200, code, msg, null);
        }

        public Failure(int status, int code, String msg, Map<String, String> headers) {
            super(code + " " + msg);
            this.status = status;
            this.code = code;
            this.msg = msg;
            this.localMsg = msg;
            this.headers = headers;
        }
    }

    protected static Failure notFound(String path) {
        return new Failure(404, 404, "no such path: " + path, null);
    }
}
