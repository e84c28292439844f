package cn.com.cyvonex.libs.rookieconfig.core.http;

import cn.com.cyvonex.libs.rookieconfig.core.CoreConvert;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends a client request over the long connection and waits, up to the engine's timeout, for the
 * reply that the connection's receive side hands to onReply under the message id the send gave.
 */
public final class CoreHttpAdapter<REQ, RESP> {

    private static final Map<String, LinkedBlockingQueue<CoreHttpResponse>> pending = new ConcurrentHashMap<>();

    private final CoreConvert<REQ, RESP> convert;

    public CoreHttpAdapter(CoreConvert<REQ, RESP> convert) {
        this.convert = convert;
    }

    /** A reply from the long connection; one nobody waits for (any more) is dropped. */
    public static void onReply(String messageId, CoreHttpResponse response) {
        LinkedBlockingQueue<CoreHttpResponse> queue;
        synchronized (pending) {
            queue = pending.get(messageId);
        }
        if (queue != null) {
            queue.offer(response);
        }
    }

    public RESP adapter(REQ request) throws IOException {
        CoreHttpRequest coreRequest = convert.convertToU(request);
        LinkedBlockingQueue<CoreHttpResponse> queue = new LinkedBlockingQueue<>(1);
        String messageId;
        synchronized (pending) {
            messageId = HttpEngine.getInstance().sendRequest(coreRequest);
            if (messageId == null) {
                throw new IOException("long chain: request not sent");
            }
            pending.put(messageId, queue);
        }
        try {
            CoreHttpResponse response = queue.poll(HttpEngine.getInstance().getTimeOutMillis(), TimeUnit.MILLISECONDS);
            if (response == null) {
                throw new SocketTimeoutException("long chain: no reply to " + messageId);
            }
            return convert.convertToD(request, response);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new SocketTimeoutException("long chain: interrupted");
        } finally {
            pending.remove(messageId);
        }
    }
}
