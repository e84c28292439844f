/*
 * Keeps process-wide bridge state in static fields of a class that cannot be instantiated: module
 * classes keyed by their @Module name, Weex views keyed by instance id, and single settings that
 * the containers read through getters. Module and view registration and lookup go through
 * synchronized methods on the class lock. Each setting is a plain field that its setter replaces
 * whole. A module is checked by the method match strategy in place when it is registered, so a
 * strategy set later applies only to modules registered after it.
 */
package core;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.cyvonex.libs.hyper.webview.DefaultMethodMatchStrategy;
import com.cyvonex.libs.hyper.webview.MethodMatchStrategy;
import com.cyvonex.libs.hyper.webview.UrlInterceptor;
import com.cyvonex.libs.hyper.weex.HyperWeexView;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bridge's registry and settings: the modules pages may call, the Weex views by instance id,
 * and the guard, interceptor, user agent suffix and callbacks the containers use.
 */
public final class HyperEngine {

    /** Decides whether the page at a URL may call native modules. */
    public interface Guard {
        boolean inspect(String url);
    }

    /** Handles a page's history.go(index). */
    public interface GoBackHandler {
        void onCallGoBack(int index);
    }

    /** Told how long a page took to load. */
    public interface PageLoadMonitor {
        void onEnd(String url, long time);
    }

    /**
     * Kept in insertion order, so getModules lists modules in the order their names were first
     * registered. Registering another class under an existing name replaces the class but keeps
     * the name's original position.
     */
    private static final Map<String, Class<? extends HyperModule>> modules = new LinkedHashMap<>();
    private static final Map<String, HyperWeexView> weexViews = new HashMap<>();

    /**
     * This is the default until setMethodMatchStrategy replaces it. registerModule uses whichever
     * strategy is set at that moment.
     */
    private static MethodMatchStrategy methodMatchStrategy = new DefaultMethodMatchStrategy();
    /**
     * Null until setGuard is called.
     */
    private static Guard guard;
    private static UrlInterceptor urlInterceptor;
    private static String userAgentSuffix = "";
    private static NavigationCallback navigationCallback;
    private static GoBackHandler goBackHandler;
    private static PageLoadMonitor pageLoadMonitor;

    private HyperEngine() {
    }

    /** Registers a module under the name of its @Module; a module without one is refused. */
    public static synchronized void registerModule(Class<? extends HyperModule> clz) {
        Module module = clz.getAnnotation(Module.class);
        if (module == null) {
            throw new IllegalArgumentException(clz.getName() + " has no @Module");
        }
        // Runs before the put, so a class the strategy rejects by throwing is never stored.
        methodMatchStrategy.detectOverload(clz);
        modules.put(module.name(), clz);
    }

    public static synchronized Map<String, Class<? extends HyperModule>> getModules() {
        // Returns a read-only copy taken under the lock, so callers can iterate it without holding
        // the lock, and later registrations do not show up in it.
        return Collections.unmodifiableMap(new LinkedHashMap<>(modules));
    }

    public static synchronized void registerInstance(String instanceId, HyperWeexView view) {
        // A second view under the same instance id replaces the first.
        weexViews.put(instanceId, view);
    }

    public static synchronized void unregisterInstance(String instanceId) {
        weexViews.remove(instanceId);
    }

    public static synchronized HyperWeexView getWeexView(String instanceId) {
        // Null for an id that was never registered or has already been unregistered.
        return weexViews.get(instanceId);
    }

    public static MethodMatchStrategy getMethodMatchStrategy() {
        return methodMatchStrategy;
    }

    public static void setMethodMatchStrategy(MethodMatchStrategy strategy) {
        methodMatchStrategy = strategy;
    }

    public static Guard getGuard() {
        return guard;
    }

    public static void setGuard(Guard newGuard) {
        guard = newGuard;
    }

    public static UrlInterceptor getUrlInterceptor() {
        return urlInterceptor;
    }

    public static void setUrlInterceptor(UrlInterceptor interceptor) {
        urlInterceptor = interceptor;
    }

    public static String getUserAgentSuffix() {
        return userAgentSuffix;
    }

    public static void setUserAgentSuffix(String suffix) {
        // Null is stored as an empty string, so getUserAgentSuffix never returns null.
        userAgentSuffix = suffix == null ? "" : suffix;
    }

    public static NavigationCallback getNavigationCallback() {
        return navigationCallback;
    }

    public static void setNavigationCallback(NavigationCallback callback) {
        navigationCallback = callback;
    }

    public static GoBackHandler getGoBackHandler() {
        return goBackHandler;
    }

    public static void setGoBackHandler(GoBackHandler handler) {
        goBackHandler = handler;
    }

    public static PageLoadMonitor getPageLoadMonitor() {
        return pageLoadMonitor;
    }

    public static void setPageLoadMonitor(PageLoadMonitor monitor) {
        pageLoadMonitor = monitor;
    }
}
