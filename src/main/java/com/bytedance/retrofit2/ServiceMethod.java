/*
 * Turns a service interface method into a callable: it parses the method's annotations into a
 * request factory and rejects return types that are void or include a type variable or wildcard.
 * It then hands off to ScreenTimeTracker.parseAnnotations to build the concrete instance.
 */
package com.bytedance.retrofit2;

import android.os.SystemClock;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public abstract class ServiceMethod<T> {
    public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method, RetrofitMetrics metrics) {
        metrics.parseStartTime = SystemClock.uptimeMillis();
        RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method, metrics);
        Type returnType = method.getGenericReturnType();
        if (Utils2.hasUnresolvableType(returnType)) {
            throw Utils2.methodError(
                    method,
                    "Method return type must not include a type variable or wildcard: %s",
                    returnType);
        }
        if (returnType == void.class) {
            throw Utils2.methodError(method, "Service methods cannot return void.");
        }
        // Stamped after the return-type checks, so a rejected method never records this time;
        // parseStartTime is taken first so request-factory parsing falls inside the window.
        metrics.requestParseEndTime = SystemClock.uptimeMillis();
        return ScreenTimeTracker.parseAnnotations(retrofit, method, requestFactory);
    }

    @Nullable
    public abstract T invoke(Object[] args);
}
