// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/** A service method's HTTP method and URL, read from its annotations. */
final class RequestFactory {
    final String httpMethod;
    final String url;

    private RequestFactory(String httpMethod, String url) {
        this.httpMethod = httpMethod;
        this.url = url;
    }

    static RequestFactory parseAnnotations(Retrofit retrofit, Method method, RetrofitMetrics metrics) {
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                return new RequestFactory("GET", resolve(retrofit, ((GET) annotation).value()));
            } else if (annotation instanceof POST) {
                return new RequestFactory("POST", resolve(retrofit, ((POST) annotation).value()));
            } else if (annotation instanceof PUT) {
                return new RequestFactory("PUT", resolve(retrofit, ((PUT) annotation).value()));
            } else if (annotation instanceof DELETE) {
                return new RequestFactory("DELETE", resolve(retrofit, ((DELETE) annotation).value()));
            }
        }
        throw Utils2.methodError(method, "HTTP method annotation is required (e.g., @GET, @POST, etc.).");
    }

    private static String resolve(Retrofit retrofit, String relative) {
        return okhttp3.HttpUrl.get(retrofit.baseUrl()).resolve(relative).toString();
    }
}
