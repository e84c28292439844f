// Stand-in for the app's server, written for this project (see AppServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * /v1/offline/: the offline web packages of the seed's "offline" key (module name to its files).
 * GET /v1/offline/MODULE.zip answers the module's files as a zip, honouring "Range: bytes=N-"
 * (206, or 416 past the end); GET /v1/offline/MODULE/PATH answers one file, as a CDN would.
 * "{server}" in a file stands for the server's base URL. These are files, not the app's JSON
 * envelope, so this handler answers by itself rather than through Api.
 */
final class OfflineApi implements HttpHandler {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final AppServer server;

    OfflineApi(AppServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        JsonObject modules = server.seed().getAsJsonObject("offline");
        int slash = path.indexOf('/');
        if (path.endsWith(".zip") && slash < 0) {
            JsonObject module = modules.getAsJsonObject(path.substring(0, path.length() - 4));
            if (module != null) {
                sendRange(exchange, zip(module.getAsJsonObject("files")), "application/zip");
                return;
            }
        } else if (slash > 0) {
            JsonObject module = modules.getAsJsonObject(path.substring(0, slash));
            JsonElement file = module == null ? null : module.getAsJsonObject("files").get(path.substring(slash + 1));
            if (file != null) {
                send(exchange, 200, content(file), null);
                return;
            }
        }
        send(exchange, 404, ("no such package file: " + path).getBytes(StandardCharsets.UTF_8), null);
    }

    private byte[] content(JsonElement file) {
        String text = file.isJsonPrimitive() ? file.getAsString() : file.toString();
        return text.replace("{server}", server.url()).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] zip(JsonObject files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> file : files.entrySet()) {
                ZipEntry entry = new ZipEntry(file.getKey());
                // A fixed time, so that the same files make the same package and checksum.
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(content(file.getValue()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void sendRange(HttpExchange exchange, byte[] body, String type) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher == null || !matcher.matches()) {
            send(exchange, 200, body, type);
            return;
        }
        long from = Long.parseLong(matcher.group(1));
        if (from >= body.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            send(exchange, 416, new byte[0], null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        byte[] part = new byte[body.length - (int) from];
        System.arraycopy(body, (int) from, part, 0, part.length);
        send(exchange, 206, part, type);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "text/plain;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
