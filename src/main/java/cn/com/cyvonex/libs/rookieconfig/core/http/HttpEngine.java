/*
 * Process-wide singleton holding the switches, the timeout and the monitor that
 * LongChainInterceptor reads on each request. It also passes the selection strategy to
 * SmartSelector and sends gateway requests over the channel layer. Callers configure it through
 * initEngine and the setters; the interceptor only reads it.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import cn.com.cyvonex.libs.rookieconfig.core.BaseEngine;
import cn.com.cyvonex.libs.rookieconfig.message.VKChannelMessage;

import com.google.gson.Gson;

import util.ActivityLifecycleAdapter;
import util.ChannelManager;

/**
 * 1. 控制网关是否使用通道
 * 2. 记录网关请求结果
 * 3. 通道请求(核心逻辑)
 */
public final class HttpEngine extends BaseEngine {

    private static HttpEngine INSTANCE = new HttpEngine();

    /**
     * Timeout in seconds. getTimeOutMillis multiplies it by 1000, so the default 10 becomes 10000
     * ms, which is the cost the interceptor records for a failed lane.
     */
    private int mTimeOut = 10;
    private boolean initSuccess = false;

    private ChainMonitor chainMonitor = new DefaultChainMonitor();

    private boolean enable;

    private Gson gson = new Gson();

    /**
     * Forces the long chain with no HTTP fallback, but it has effect only when enableLongChain()
     * is true and onlyEnableHttp is false.
     */
    private boolean onlyEnableLongChain;

    private boolean onlyEnableHttp;

    private HttpEngine() {
    }

    public static HttpEngine getInstance() {
        return INSTANCE;
    }

    private void setChainStrategy(ChainStrategy chainStrategy) {
        SmartSelector.getInstance().setChainStrategy(chainStrategy);
    }

    /**
     * enableLongChain 之前接口不传，都为false
     */
    public boolean enableLongChain() {
        // True only after both setEnableLongChain(true) and setInitSuccess(true). While it is
        // false, the interceptor sends every request over plain HTTP.
        return enable && initSuccess;
    }

    public ChainMonitor getChainMonitor() {
        return chainMonitor;
    }

    public Gson getGson() {
        return gson;
    }

    public int getTimeOut() {
        return mTimeOut;
    }

    public int getTimeOutMillis() {
        return mTimeOut * 1000;
    }

    public void initEngine(int timeOut, ChainStrategy chainStrategy) {
        this.setTimeOut(timeOut);
        this.setChainStrategy(chainStrategy);
    }

    public boolean onlyEnableHttp() {
        return onlyEnableHttp;
    }

    public boolean onlyEnableLongChain() {
        return onlyEnableLongChain;
    }

    public String sendRequest(CoreHttpRequest coreHttpRequest) {
        // The request is serialised to JSON and encoded in the platform default charset, then
        // wrapped with the inherited userId and the current channel type. The String returned by
        // ChannelManager.send is passed back unchanged.
        VKChannelMessage cm = new VKChannelMessage(userId, ActivityLifecycleAdapter.channelType, coreHttpRequest.toJsonString().getBytes(), "");
        cm.businessId = "API_GATEWAY";
        return ChannelManager.getInstance().send(cm);
    }

    public void setChainMonitor(ChainMonitor chainMonitor) {
        this.chainMonitor = chainMonitor;
    }

    public void setEnableLongChain(boolean enable) {
        this.enable = enable;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public void setOnlyEnableHttp(boolean onlyEnableHttp) {
        this.onlyEnableHttp = onlyEnableHttp;
    }

    public void setOnlyEnableLongChain(boolean onlyEnableLongChain) {
        this.onlyEnableLongChain = onlyEnableLongChain;
    }

    public void setTimeOut(int timeOut) {
        this.mTimeOut = timeOut;
    }

}
