package cn.com.cyvonex.libs.rookieconfig.core.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The reply to a CoreHttpRequest that came back over the long connection.
 */
public class CoreHttpResponse {

    public int status;
    public Map<String, String> headers;
    public byte[] body;

    /** Gives the reply a header map to add to when it came without one. */
    public void ensureSafe() {
        if (headers == null) {
            headers = new HashMap<>();
        }
    }
}
