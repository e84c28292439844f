/*
 * Converts between OkHttp requests and responses and the core long-chain types. convertToU
 * flattens a Request into a CoreHttpRequest and records its send time. convertToD later builds a
 * synthetic OkHttp Response from a CoreHttpResponse and uses that time as sentRequestAtMillis. The
 * two methods share timeRecord, keyed by request hashCode, so convertToU must run first for the
 * same request, and convertToD removes the entry afterwards.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import cn.com.cyvonex.libs.rookieconfig.core.CoreConvert;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class OkHttpConvert implements CoreConvert<Request, Response> {
    /**
     * Send times in epoch milliseconds, keyed by request hashCode. An entry lives from convertToU
     * until convertToD, or until a body write fails.
     */
    private ConcurrentHashMap<Integer, Long> timeRecord = new ConcurrentHashMap<>();

    @Override
    public Response convertToD(Request original, CoreHttpResponse response) {
        int originalHash = original.hashCode();

        Request request = original.newBuilder().build();
        response.ensureSafe();
        // 此 header 表示此请求用 long_chain 返回
        response.headers.put("long_chain", "true");
        Headers header = Headers.of(response.headers);

        // 用于赋值 Response.sentRequestAtMillis
        long sentRequestAtMillis;
        // Without an earlier convertToU for this hash, the sent time falls back to now, so sent
        // and received times nearly match.
        if (timeRecord.containsKey(originalHash)) {
            sentRequestAtMillis = timeRecord.get(originalHash);
        } else {
            sentRequestAtMillis = System.currentTimeMillis();
        }

        Response rs;
        if (response.body != null) {
            // Protocol and message are fixed to HTTP/1.1 and OK whatever the status, so a 500
            // arrives as code 500 with message OK. The body gets a null media type.
            rs = new Response.Builder()
                    .headers(header)
                    .request(request)
                    .code(response.status)
                    .protocol(Protocol.HTTP_1_1)
                    .message("OK")
                    .body(ResponseBody.create(null, response.body))
                    .sentRequestAtMillis(sentRequestAtMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();
        } else {
            // No body is set when the core response has none.
            rs = new Response.Builder()
                    .headers(header)
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message("OK")
                    .code(response.status)
                    .sentRequestAtMillis(sentRequestAtMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();
        }

        // Removing the entry keeps the map from growing. A second convertToD for the same hash
        // would fall back to the current time.
        timeRecord.remove(originalHash);
        return rs;
    }

    @Override
    public CoreHttpRequest convertToU(Request request) {
        timeRecord.put(request.hashCode(), System.currentTimeMillis());

        CoreHttpRequest coreHttpRequest = new CoreHttpRequest();
        coreHttpRequest.url = request.url().toString();
        coreHttpRequest.method = request.method();

        Map<String, String> map = new HashMap<>();
        // Headers are flattened into a map, so when a name repeats, such as two Cookie lines, only
        // the last value survives.
        for (int i = 0, size = request.headers().size(); i < size; i++) {
            map.put(request.headers().name(i), request.headers().value(i));
        }
        coreHttpRequest.headers = map;

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            try {
                // If writing fails, the conversion throws rather than sending the request without a body.
                requestBody.writeTo(buffer);
                coreHttpRequest.bodyBytes = buffer.readByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                // The recorded time is dropped before throwing, so a failed conversion leaves no
                // entry behind.
                timeRecord.remove(request.hashCode());
                throw new IllegalStateException("Failed to read request body", e);
            }
        }

        return coreHttpRequest;
    }
}
