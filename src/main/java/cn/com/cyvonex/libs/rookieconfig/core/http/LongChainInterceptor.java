/*
 * OkHttp interceptor that sends each request over plain HTTP, over the long chain (CoreHttpAdapter
 * with OkHttpConvert), or over a lane chosen by SmartSelector with failover to the other lane.
 * HttpEngine flags pick the mode on every call. Each attempt is reported through the engine's
 * ChainMonitor with onTrackNet, and each lane switch with onFailOver. In selector mode, the cost
 * of the first lane tried is fed back with calculateTime, keyed by the request's hashCode.
 * Long-chain failures always surface as SocketTimeoutException.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;

public final class LongChainInterceptor implements Interceptor {
    /**
     * Lives as long as the interceptor; its converter keeps per-request send times between the two
     * conversion directions.
     */
    private CoreHttpAdapter<Request, Response> coreAdapter = new CoreHttpAdapter<>(new OkHttpConvert());

    /**
     * Cached on first use. The class is set even when the field lookup fails, so the lookup runs
     * only once and callsField then stays null.
     */
    private Class realInterceptorChainClass;
    private Field callsField;

    /**
     * True for any Content-Encoding other than identity or gzip, e.g. br or deflate. A missing
     * header gives false.
     */
    private static boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Accepts a request only when it has a non-empty long_chain header and, if it has a body, that
     * body uses a known encoding and starts like text. A body that fails to write counts as
     * rejected.
     */
    @Deprecated
    private boolean enableLongChain(final Request original) {
        Request request = original.newBuilder().build();
        // gateway 传递 header long_chain，为空时不支持长链接
        if (TextUtils.isEmpty(request.header("long_chain"))) {
            return false;
        }
        RequestBody body = request.body();
        if (body != null) {
            if (bodyHasUnknownEncoding(request.headers())) {
                return false;
            }
            Buffer buffer = new Buffer();
            try {
                body.writeTo(buffer);
                if (!isPlaintext(buffer)) {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes are copied and at most 16 code points are examined. copyTo
            // does not consume the source buffer.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A non-whitespace control character marks binary data: a leading 0x00 gives
                // false, while a JSON body ending in a newline passes because a newline is
                // whitespace.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }

            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Sets the chain's private calls field to 1 by reflection. Returns false if the field is
     * missing or cannot be written.
     */
    private boolean updateRealInterceptorChainCalls(Chain chain) {
        if (realInterceptorChainClass == null) {
            realInterceptorChainClass = RealInterceptorChain.class;

            try {
                callsField = realInterceptorChainClass.getDeclaredField("calls");
                callsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        if (callsField != null) {
            try {
                callsField.set(chain, 1);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Every failure becomes a SocketTimeoutException. A status of 0 or below (e.g. 0 gives "laf
     * error:0") is thrown. Other exceptions are printed and swallowed, which leaves the response
     * null for the final throw. A failed counter reset also throws, even when a response arrived.
     */
    private Response useLongChain(Chain chain, Request request) throws SocketTimeoutException {
        Response response = null;
        try {
            response = coreAdapter.adapter(request);
            if (response != null && response.code() <= 0) {
                throw new SocketTimeoutException("laf error:" + response.code());
            }
        } catch (Exception e) {
            if (e instanceof SocketTimeoutException) {
                // Rethrown as a new instance carrying only the message, so callers see a
                // SocketTimeoutException without the original cause.
                throw new SocketTimeoutException(e.getMessage());
            } else {
                e.printStackTrace();
            }
        }

        // 重设 Interceptor.Chain#proceed 最大调用次数，用于短链接重试
        if (response == null || !updateRealInterceptorChainCalls(chain)) {
            throw new SocketTimeoutException("LongChainInterceptor#useLongChain throw time out, thread interrupt status:" + Thread.currentThread().isInterrupted());
        }

        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The same key goes to shouldUseHttp and calculateTime, so the lane choice and the
        // recorded cost refer to the same request.
        int requestHash = request.hashCode();
        long statTime = SystemClock.elapsedRealtime();

        // Long chain unusable or HTTP forced: plain HTTP with no selector feedback and no
        // failover. onlyEnableHttp is checked before onlyEnableLongChain, so HTTP wins when both
        // flags are set.
        if (!HttpEngine.getInstance().enableLongChain() || HttpEngine.getInstance().onlyEnableHttp()) {
            IOException exception = null;
            Response response = null;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                exception = e;
            }
            // Tracking runs before any rethrow, so failed requests are reported too, with a null
            // response.
            HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_HTTP, SystemClock.elapsedRealtime() - statTime, exception);

            if (exception != null) {
                throw exception;
            }
            return response;
        }

        // Long chain forced: there is no HTTP fallback, and the SocketTimeoutException is rethrown
        // after tracking.
        if (HttpEngine.getInstance().onlyEnableLongChain()) {
            IOException exception = null;
            Response response = null;
            try {
                response = useLongChain(chain, request);
            } catch (IOException e) {
                exception = e;
            }

            HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_EMAS, SystemClock.elapsedRealtime() - statTime, exception);

            if (exception != null) {
                throw exception;
            }

            return response;
        }

        final String url = request.url().toString();
        long chainStartTime = SystemClock.elapsedRealtime();
        if (SmartSelector.getInstance().shouldUseHttp(requestHash)) {
            Response response = null;
            try {
                response = chain.proceed(request);
            } catch (IOException io) {
                HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_HTTP, SystemClock.elapsedRealtime() - statTime, io);

                // The failed HTTP attempt is charged the full timeout (10000 ms with the default
                // 10 s), not its real duration.
                long longChainStartTime = SystemClock.elapsedRealtime();
                // HTTP 短链接失败，按超时时间记录
                SmartSelector.getInstance().calculateTime(requestHash, true, HttpEngine.getInstance().getTimeOutMillis());

                IOException exception = io;

                // Only a timeout fails over to the long chain. Any other HTTP IOException, such as
                // an unknown host, is rethrown without trying it.
                if (io instanceof SocketTimeoutException) {
                    IOException longChainException = null;
                    try {
                        response = useLongChain(chain, request);
                    } catch (IOException e) {
                        longChainException = e;
                    }

                    // The result is success exactly when useLongChain returned, because it either
                    // returns a non-null response or throws.
                    HttpEngine.getInstance().getChainMonitor().onFailOver(url, ChainMonitor.TYPE_HTTP, ChainMonitor.TYPE_EMAS, response != null ? ChainMonitor.RESULT_SUCCESS : ChainMonitor.RESULT_FAIL);
                    HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_EMAS, SystemClock.elapsedRealtime() - longChainStartTime, longChainException);
                    // After a successful fallback, exception is null and the response is returned
                    // below. The long chain's time is not passed to calculateTime.
                    exception = longChainException;
                }

                if (exception != null) {
                    throw exception;
                }

                if (response != null) {
                    return response;
                }
            }

            // Reached only when HTTP succeeded on the first try; its real elapsed time is recorded
            // with lane flag true.
            SmartSelector.getInstance().calculateTime(requestHash, true, SystemClock.elapsedRealtime() - chainStartTime);
            HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_HTTP, SystemClock.elapsedRealtime() - chainStartTime, null);
            return response;
        } else {
            // Long chain tried first. Its failure, always a SocketTimeoutException, falls back to
            // HTTP whatever the cause.
            Response response = null;
            try {
                response = useLongChain(chain, request);
            } catch (IOException exception) {
                HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_EMAS, SystemClock.elapsedRealtime() - chainStartTime, exception);

                // The failed long chain is charged the full timeout in ms under lane flag false,
                // matching the HTTP branch.
                long httpStartTime = SystemClock.elapsedRealtime();
                // EMAS 长链接失败，按超时时间记录
                SmartSelector.getInstance().calculateTime(requestHash, false, HttpEngine.getInstance().getTimeOutMillis());

                IOException io = null;
                try {
                    response = chain.proceed(request);
                } catch (IOException io2) {
                    io = io2;
                }
                HttpEngine.getInstance().getChainMonitor().onFailOver(url, ChainMonitor.TYPE_EMAS, ChainMonitor.TYPE_HTTP, response != null ? ChainMonitor.RESULT_SUCCESS : ChainMonitor.RESULT_FAIL);
                HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_HTTP, SystemClock.elapsedRealtime() - httpStartTime, io);

                // When HTTP also yields no response, the HTTP error is thrown in preference to the
                // long-chain one.
                if (response == null) {
                    if (io != null) {
                        throw io;
                    } else {
                        throw exception;
                    }
                } else {
                    return response;
                }
            }
            // Reached only when the long chain succeeded first; its real elapsed time is recorded
            // under lane flag false.
            SmartSelector.getInstance().calculateTime(requestHash, false, SystemClock.elapsedRealtime() - chainStartTime);
            HttpEngine.getInstance().getChainMonitor().onTrackNet(request, response, ChainMonitor.TYPE_EMAS, SystemClock.elapsedRealtime() - chainStartTime, null);
            return response;
        }
    }
}
