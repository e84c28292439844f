// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package client;

import com.bytedance.retrofit2.mime.TypedInput;

import java.util.Collections;
import java.util.List;

/** An HTTP response as the client received it. */
public final class RawResponse {
    private final String url;
    private final int status;
    private final String reason;
    private final List<Header> headers;
    private final TypedInput body;

    public RawResponse(String url, int status, String reason, List<Header> headers, TypedInput body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers == null ? Collections.<Header>emptyList() : Collections.unmodifiableList(headers);
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    /** A 2xx status. */
    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    public String getReason() {
        return reason;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public TypedInput getBody() {
        return body;
    }
}
