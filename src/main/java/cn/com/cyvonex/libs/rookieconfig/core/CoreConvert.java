package cn.com.cyvonex.libs.rookieconfig.core;

import cn.com.cyvonex.libs.rookieconfig.core.http.CoreHttpRequest;
import cn.com.cyvonex.libs.rookieconfig.core.http.CoreHttpResponse;

/**
 * Converts a client's request into the long connection's request (up) and its reply back into the
 * client's response (down).
 */
public interface CoreConvert<REQ, RESP> {

    RESP convertToD(REQ original, CoreHttpResponse response);

    CoreHttpRequest convertToU(REQ request);
}
