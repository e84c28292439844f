// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Entry point: builds postcards, navigates them against the @Route table of LogisticsCenter,
 * hands lost ones to the app's DegradeService, and fills @Autowired fields.
 */
public final class ARouter {
    /**
     * Extra key under which the app keeps the full text of the URI a postcard was built from.
     */
    public static final String RAW_URI = "NTeRQWvye18AkPd6G";

    private static final String SYRINGE_SUFFIX = "$$ARouter$$Autowired";

    private static volatile boolean logOn;
    private static volatile boolean debuggable;
    private static volatile boolean stackTraceOn;
    private static volatile Context appContext;

    public static ILogger logger = new DefaultLogger();

    private static final ARouter instance = new ARouter();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return instance;
    }

    /**
     * Finds the routes (once per class loader) and forgets the providers of an earlier init, so
     * they are created again with this application.
     */
    public static synchronized void init(Application application) {
        appContext = application;
        LogisticsCenter.init(application);
    }

    public static synchronized void destroy() {
        LogisticsCenter.clear();
        appContext = null;
    }

    public static void openLog() {
        logOn = true;
    }

    public static void openDebug() {
        debuggable = true;
    }

    public static void printStackTrace() {
        stackTraceOn = true;
    }

    public static void setLogger(ILogger userLogger) {
        if (userLogger != null) {
            logger = userLogger;
        }
    }

    /**
     * Nothing here runs on a pool (there are no interceptors), so the executor is not kept.
     */
    public static void setExecutor(ThreadPoolExecutor tpe) {
    }

    public Postcard build(String path) {
        PathReplaceService replaceService = navigation(PathReplaceService.class);
        if (replaceService != null) {
            path = replaceService.forString(path);
        }
        return new Postcard(path, extractGroup(path), null);
    }

    public Postcard build(Uri uri) {
        PathReplaceService replaceService = navigation(PathReplaceService.class);
        if (replaceService != null) {
            uri = replaceService.forUri(uri);
        }
        String path = uri.getPath();
        return new Postcard(path, extractGroup(path), uri);
    }

    /**
     * The provider registered with @Route whose class implements service, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return (T) LogisticsCenter.findProvider(service);
    }

    /**
     * Runs a postcard. An activity route starts the activity (null is returned), a fragment route
     * returns a new fragment with the extras as arguments, a provider route returns the provider.
     * A path without a route goes to the app's DegradeService, whose result is returned; without
     * one, callback.onLost is called.
     */
    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        Context currentContext = context != null ? context : appContext;
        Class<?> destination = LogisticsCenter.findRoute(postcard.getPath());
        if (destination == null) {
            logger.warning(logger.getDefaultTag(), "No route matched " + postcard);
            DegradeService degradeService = navigation(DegradeService.class);
            if (degradeService != null) {
                return degradeService.onLost(currentContext, postcard, callback);
            }
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }

        // Query parameters reach the target as String extras; extras set with with* are kept.
        Uri uri = postcard.getUri();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                if (!postcard.getExtras().containsKey(name)) {
                    postcard.getExtras().putString(name, uri.getQueryParameter(name));
                }
            }
        }
        if (callback != null) {
            callback.onFound(postcard);
        }

        if (Activity.class.isAssignableFrom(destination)) {
            startActivity(currentContext, destination, postcard, callback);
            return null;
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            return LogisticsCenter.getProvider(destination);
        }
        if (isFragment(destination)) {
            try {
                Object fragment = destination.getDeclaredConstructor().newInstance();
                destination.getMethod("setArguments", Bundle.class).invoke(fragment, postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create fragment " + destination.getName(), e);
            }
        }
        logger.warning(logger.getDefaultTag(), "Route " + postcard.getPath() + " is not an activity, fragment or provider");
        return null;
    }

    /**
     * For each class from the object's own up to the framework: calls its
     * "$$ARouter$$Autowired" class when there is one, and otherwise fills the class's own
     * @Autowired fields from the intent extras (activity) or arguments (fragment), converting
     * String values to number and boolean fields.
     */
    public void inject(Object target) {
        ClassLoader loader = ARouter.class.getClassLoader();
        Bundle source = null;
        boolean sourceRead = false;
        for (Class<?> cls = target.getClass(); cls != null && !isFrameworkClass(cls); cls = cls.getSuperclass()) {
            Class<?> syringeClass;
            try {
                syringeClass = Class.forName(cls.getName() + SYRINGE_SUFFIX, true, loader);
            } catch (ClassNotFoundException e) {
                syringeClass = null;
            }
            if (syringeClass != null) {
                try {
                    ((ISyringe) syringeClass.getDeclaredConstructor().newInstance()).inject(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + syringeClass.getName(), e);
                }
                continue;
            }
            for (Field field : cls.getDeclaredFields()) {
                Autowired autowired = field.getAnnotation(Autowired.class);
                if (autowired == null) {
                    continue;
                }
                if (!sourceRead) {
                    source = injectionSource(target);
                    sourceRead = true;
                }
                String key = autowired.name().isEmpty() ? field.getName() : autowired.name();
                if (source == null || !source.containsKey(key)) {
                    continue;
                }
                Object extra = source.get(key);
                Object value = convert(extra, field.getType());
                if (value == null) {
                    logger.warning(logger.getDefaultTag(), "Cannot set " + cls.getName() + "." + field.getName()
                            + " from extra " + key + "=" + extra);
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot set " + cls.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    private static void startActivity(Context context, Class<?> destination, Postcard postcard,
                                      NavigationCallback callback) {
        Intent intent = new Intent(context, destination);
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            context.startActivity(intent);
            if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
            }
            if (callback != null) {
                callback.onArrival(postcard);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    /**
     * "/app/home" gives "app"; a path without a second segment gives null.
     */
    private static String extractGroup(String path) {
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        int end = path.indexOf('/', 1);
        return end > 1 ? path.substring(1, end) : null;
    }

    private static boolean isFragment(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.equals("androidx.fragment.app.Fragment") || name.equals("android.app.Fragment")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("kotlin.");
    }

    private static Bundle injectionSource(Object target) {
        if (target instanceof Activity) {
            Intent intent = ((Activity) target).getIntent();
            return intent == null ? null : intent.getExtras();
        }
        try {
            Method getArguments = target.getClass().getMethod("getArguments");
            return (Bundle) getArguments.invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The value as the field's type: as is when it fits, parsed when it is a String; null when it
     * cannot be converted.
     */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) {
            return value;
        }
        if (!(value instanceof String)) {
            return null;
        }
        String text = ((String) value).trim();
        try {
            if (boxed == Integer.class) {
                return Integer.valueOf(text);
            } else if (boxed == Long.class) {
                return Long.valueOf(text);
            } else if (boxed == Boolean.class) {
                return Boolean.valueOf(text);
            } else if (boxed == Double.class) {
                return Double.valueOf(text);
            } else if (boxed == Float.class) {
                return Float.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        }
        return type;
    }

    /**
     * Writes to logcat when openLog or openDebug was called; errors are always written, with a
     * stack trace after printStackTrace.
     */
    private static class DefaultLogger implements ILogger {
        @Override
        public String getDefaultTag() {
            return "ARouter";
        }

        @Override
        public void debug(String tag, String message) {
            if (logOn || debuggable) {
                Log.d(tag, message);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (logOn || debuggable) {
                Log.i(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message) {
            if (logOn || debuggable) {
                Log.w(tag, message);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (stackTraceOn) {
                Log.e(tag, message, new Throwable("ARouter stack trace"));
            } else {
                Log.e(tag, message);
            }
        }
    }
}
