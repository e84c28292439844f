/*
 * Pass-through interceptor that forwards the request unchanged and returns what the rest of the
 * chain yields.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LongChainMarkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        return chain.proceed(originalRequest);
    }
}
