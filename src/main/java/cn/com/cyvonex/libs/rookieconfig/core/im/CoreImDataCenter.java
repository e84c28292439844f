package cn.com.cyvonex.libs.rookieconfig.core.im;

import cn.com.cyvonex.libs.rookieconfig.core.GarbageMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the ids of the messages sent over the long connection, in send order.
 */
public final class CoreImDataCenter {

    private static final CoreImDataCenter INSTANCE = new CoreImDataCenter();

    private final Map<String, GarbageMessage> sent = new LinkedHashMap<>();

    private CoreImDataCenter() {
    }

    public static CoreImDataCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void insertWhenSend(String messageId) {
        if (messageId != null) {
            sent.put(messageId, new GarbageMessage(messageId, System.currentTimeMillis()));
        }
    }

    public synchronized List<GarbageMessage> getAllGarbageMessage() {
        return new ArrayList<>(sent.values());
    }
}
