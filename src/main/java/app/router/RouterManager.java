/*
 * Wraps ARouter behind one shared instance that also holds the URL scheme, per-host maps of
 * degrade strategies and path replace services, and a list of intercepted paths. Static methods
 * set up ARouter itself: init, debug, executor and logger. Instance methods build Postcards from a
 * Uri or string, inject fields and look up route paths. A host listed in interceptedPaths is
 * refused by both register methods, so that list is meant to be set before registering. release
 * tears down ARouter and clears every pending entry in InterceptorRegistry.
 */
package app.router;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.cyvonex.android.router.IDegradeStrategy;
import com.cyvonex.android.router.IPathReplaceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class RouterManager {
    /**
     * init replaces this only when it is given a non-empty scheme.
     */
    public String scheme = RouterConstants.DEFAULT_SCHEME;
    public ArrayList<String> interceptedPaths = new ArrayList<>();
    public ARouter router;

    public Map<String, IDegradeStrategy> degradeStrategies;
    public Map<String, IPathReplaceService> pathReplaceServices;

    /**
     * A null or empty url is stored as "" under RAW_URI. The Postcard is created directly, not
     * through ARouter, so it carries no route path.
     */
    public static Postcard buildPostcard(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Postcard postcard = new Postcard();
        postcard.withString(ARouter.RAW_URI, url);

        return postcard;
    }

    private RouterManager() {
        // The holder builds this on the first getInstance call. init calls ARouter.init before
        // reaching getInstance, so when init is the first entry point the stored ARouter has
        // already been set up.
        router = ARouter.getInstance();
        degradeStrategies = new HashMap<>();
        pathReplaceServices = new HashMap<>();
    }

    public static RouterManager getInstance() {
        return RouterManagerHolder.instance;
    }

    public static class RouterManagerHolder {
        public static final RouterManager instance = new RouterManager();

        private RouterManagerHolder() {
        }
    }

    public Postcard buildFromUri(Uri uri) {
        if (null == uri || android.text.TextUtils.isEmpty(uri.toString())) {
            return buildPostcard("");
        }
        Postcard postcard = router.build(uri);
        postcard.withString(ARouter.RAW_URI, uri.toString());

        return postcard;
    }

    public Postcard buildFromString(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return buildFromUri(null);
        }
        return buildFromUri(Uri.parse(uri));
    }

    public static void init(Application application, String scheme) {
        ARouter.init(application);
        if (!android.text.TextUtils.isEmpty(scheme)) {
            RouterManager.getInstance().scheme = scheme;
        }
    }

    public static void enableDebug(boolean enable) {
        // Passing false leaves any debug or log settings already turned on unchanged.
        if (enable) {
            ARouter.openDebug();
            ARouter.openLog();
            ARouter.printStackTrace();
        }
    }

    public static void setExecutor(ThreadPoolExecutor executor) {
        ARouter.setExecutor(executor);
    }

    public static void setLogger(ILogger logger) {
        ARouter.setLogger(logger);
    }

    public void logDebug(String msg) {
        ARouter.logger.debug(ARouter.logger.getDefaultTag(), msg);
    }

    public void logError(String msg) {
        ARouter.logger.error(ARouter.logger.getDefaultTag(), msg);
    }

    public void inject(Object obj) {
        router.inject(obj);
    }

    public void release() {
        router.destroy();
        InterceptorRegistry.getInstance().clearAll();
    }

    public String getRoutePath(Class cls) {
        return LogisticsCenter.getRoutePathIfHasMatched(cls);
    }

    public void registerDegradeStrategy(String host, IDegradeStrategy degradeStrategy) {
        if (null == host) {
            return;
        }

        if (null == degradeStrategy) {
            return;
        }

        // The isEmpty test only short-cuts contains; either way a listed host is ignored silently.
        // A second registration for an unlisted host replaces the first.
        if (!interceptedPaths.isEmpty() && interceptedPaths.contains(host)) {
            return;
        }

        degradeStrategies.put(host, degradeStrategy);
    }

    public void registerPathReplaceService(String host, IPathReplaceService replaceService) {
        if (null == host) {
            return;
        }

        if (null == replaceService) {
            return;
        }

        if (!interceptedPaths.isEmpty() && interceptedPaths.contains(host)) {
            return;
        }

        pathReplaceServices.put(host, replaceService);
    }

    public void setInterceptedPaths(ArrayList<String> interceptedPaths) {
        if (null == interceptedPaths || interceptedPaths.isEmpty()) {
            return;
        }

        // The list is applied once: after a non-empty list is stored, later calls return without
        // change. A null or empty argument never clears it.
        if (!this.interceptedPaths.isEmpty()) {
            return;
        }

        // Entries are copied into the existing list, so later changes to the caller's list are not
        // seen here.
        this.interceptedPaths.addAll(interceptedPaths);

    }
}
