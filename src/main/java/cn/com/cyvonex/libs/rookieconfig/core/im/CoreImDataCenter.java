/*
 * One process-wide instance whose methods all lock it, so sends and answers may arrive on
 * different threads.
 */
package cn.com.cyvonex.libs.rookieconfig.core.im;

import cn.com.cyvonex.libs.rookieconfig.core.GarbageMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the messages sent over the long connection that have had no answer yet, with their
 * business, in send order.
 */
public final class CoreImDataCenter {

    private static final CoreImDataCenter INSTANCE = new CoreImDataCenter();

    /**
     * LinkedHashMap keeps send order; sending an id again replaces its entry and time but keeps
     * its first place.
     */
    private final Map<String, GarbageMessage> sent = new LinkedHashMap<>();

    private CoreImDataCenter() {
    }

    public static CoreImDataCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void insertWhenSend(String messageId, String businessId) {
        // A send that produced no id is not recorded.
        if (messageId != null) {
            sent.put(messageId, new GarbageMessage(messageId, businessId, System.currentTimeMillis()));
        }
    }

    public synchronized void removeWhenResponse(String messageId) {
        sent.remove(messageId);
    }

    public synchronized List<GarbageMessage> getAllGarbageMessage(String businessId) {
        // A new list each call, so callers may keep it while sends and answers go on.
        List<GarbageMessage> messages = new ArrayList<>();
        for (GarbageMessage message : sent.values()) {
            if (message.businessId.equals(businessId)) {
                messages.add(message);
            }
        }
        return messages;
    }
}
