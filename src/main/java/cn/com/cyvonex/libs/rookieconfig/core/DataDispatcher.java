package cn.com.cyvonex.libs.rookieconfig.core;

import cn.com.cyvonex.libs.rookieconfig.core.im.CoreImDataCenter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which data center keeps the messages of each business.
 */
public final class DataDispatcher {

    private static final DataDispatcher INSTANCE = new DataDispatcher();

    private final Map<String, CoreImDataCenter> centers = new ConcurrentHashMap<>();

    private DataDispatcher() {
    }

    public static DataDispatcher getInstance() {
        return INSTANCE;
    }

    public void registerDataCenter(String businessId, CoreImDataCenter center) {
        centers.put(businessId, center);
    }

    public void unregisterDataCenter(String businessId) {
        centers.remove(businessId);
    }

    /** The unanswered messages of a registered business, or null for an unknown one. */
    public List<GarbageMessage> getAllGarbageMessage(String businessId) {
        CoreImDataCenter center = centers.get(businessId);
        return center == null ? null : center.getAllGarbageMessage(businessId);
    }
}
