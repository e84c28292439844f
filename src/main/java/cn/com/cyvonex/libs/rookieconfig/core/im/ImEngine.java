/*
 * Routes IM messages between the channel layer and business engines. A single shared instance
 * keeps two maps: businessId to engine, and messageId to businessId. Down data goes straight to
 * the engine for its businessId. sendData records each sent message id, so that
 * dispatchWhenResponse can later find the engine that owns the message and then drop the record.
 * Registering an engine also binds its business id to CoreImDataCenter in DataDispatcher, and
 * CoreImDataCenter tracks each sent id until its response arrives.
 */
package cn.com.cyvonex.libs.rookieconfig.core.im;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.com.cyvonex.libs.rookieconfig.core.BaseEngine;
import cn.com.cyvonex.libs.rookieconfig.core.DataDispatcher;
import cn.com.cyvonex.libs.rookieconfig.core.GarbageMessage;
import cn.com.cyvonex.libs.rookieconfig.message.VKChannelMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ActivityLifecycleAdapter;
import util.ChannelManager;

public final class ImEngine extends BaseEngine {

    // 单例
    private static ImEngine INSTANCE = new ImEngine();

    /**
     * Holds at most one engine per businessId; registering the same id again replaces the earlier
     * engine.
     */
    private Map<String/*businessId*/, BusinessImEngine> engineMap = new HashMap<>();
    /**
     * An entry is added for each sent message in sendData and removed only when
     * dispatchWhenResponse handles that id.
     */
    private Map<String/*messageId*/, String/*businessId*/> dataIdMap = new HashMap<>();

    private ImEngine() {
    }

    /**
     * Returns null when the id was never recorded, or when its business engine has since been
     * unregistered, because engineMap.get then finds nothing.
     */
    private BusinessImEngine findEngine(String messageId) {
        if (dataIdMap.containsKey(messageId)) {
            return engineMap.get(dataIdMap.get(messageId));
        }
        return null;
    }

    /**
     * 获取单例
     */
    public static ImEngine getInstance() {
        return INSTANCE;
    }

    /**
     * 分发下行数据
     */
    public void dispatchDownData(String type, String messageId, String businessId, String data) {
        // Lookup is by businessId only, not dataIdMap, so down data reaches an engine whether or
        // not it sent anything; with no engine registered the data is dropped.
        BusinessImEngine engine = engineMap.get(businessId);
        if (engine != null) {
            engine.onReceiveDownData(type, messageId, data);
        }
    }

    /**
     * 分发消息成功到达回复
     */
    public void dispatchWhenResponse(String messageId, int code, String messageData) {
        CoreImDataCenter.getInstance().removeWhenResponse(messageId);
        // The engine must be looked up before the mapping is removed on the next line, since
        // findEngine reads dataIdMap.
        BusinessImEngine engine = findEngine(messageId);
        dataIdMap.remove(messageId);
        if (engine != null) {
            engine.onResponse(messageId, code, messageData);
        }
    }

    public VKChannelMessage generateVKChannelMessage(String data) {
        // userId comes from BaseEngine; the timestamp string is the current time in milliseconds,
        // and a null data argument throws at getBytes.
        return new VKChannelMessage(userId, ActivityLifecycleAdapter.channelType, data.getBytes(), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 获取当前存储的所有离线消息
     */
    @Nullable
    public List<GarbageMessage> getAllOfflineMessage(String businessId) {
        return DataDispatcher.getInstance().getAllGarbageMessage(businessId);
    }

    /**
     * 根据对应业务的业务Id获取对应的引擎
     */
    public BusinessImEngine getBusinessEngine(String businessId) {
        return engineMap.get(businessId);
    }

    /**
     * 注册业务引擎
     */
    public void registerBusinessEngine(BusinessImEngine engine) {
        if (TextUtils.isEmpty(engine.businessId)) {
            throw new IllegalStateException("BusinessImEngine businessId cannot be null");
        }
        // Every business id is bound to the same CoreImDataCenter instance.
        DataDispatcher.getInstance().registerDataCenter(engine.businessId, CoreImDataCenter.getInstance());
        engineMap.put(engine.businessId, engine);
    }

    /**
     * 发送数据
     */
    public String sendData(VKChannelMessage message) {
        if (TextUtils.isEmpty(message.businessId)) {
            throw new IllegalStateException("message businessId cannot be null");
        }
        // The id returned by the channel is the key that later responses carry, so it is recorded
        // before being returned.
        String payload = ChannelManager.getInstance().send(message);
        dataIdMap.put(payload, message.businessId);
        CoreImDataCenter.getInstance().insertWhenSend(payload, message.businessId);
        return payload;
    }

    /**
     * 取消注册业务引擎
     */
    public void unregisterBusinessEngine(BusinessImEngine engine) {
        if (TextUtils.isEmpty(engine.businessId)) {
            throw new IllegalStateException("BusinessImEngine businessId cannot be null");
        }
        DataDispatcher.getInstance().unregisterDataCenter(engine.businessId);
        engineMap.remove(engine.businessId);
    }

    /**
     * 取消注册业务引擎
     */
    public void unregisterBusinessEngine(String businessId) {
        // Unlike the engine overload, an empty id is ignored here instead of throwing.
        if (TextUtils.isEmpty(businessId)) {
            return;
        }
        DataDispatcher.getInstance().unregisterDataCenter(businessId);
        engineMap.remove(businessId);
    }
}
