// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import client.Header;
import client.RawResponse;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Makes the service method that runs a parsed request: it answers a Response2 with the body as text. */
final class ScreenTimeTracker {
    private ScreenTimeTracker() {
    }

    @SuppressWarnings("unchecked")
    static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method, RequestFactory factory) {
        return new ServiceMethod<T>() {
            @Override
            public T invoke(Object[] args) {
                RequestBody body = "GET".equals(factory.httpMethod) || "DELETE".equals(factory.httpMethod)
                        ? null : RequestBody.create(new byte[0], null);
                Request request = new Request.Builder().url(factory.url).method(factory.httpMethod, body).build();
                try (Response response = retrofit.client().newCall(request).execute()) {
                    ResponseBody responseBody = response.body();
                    byte[] bytes = responseBody == null ? new byte[0] : responseBody.bytes();
                    String mimeType = responseBody == null || responseBody.contentType() == null
                            ? null : responseBody.contentType().toString();
                    List<Header> headers = new ArrayList<>();
                    for (int i = 0; i < response.headers().size(); i++) {
                        headers.add(new Header(response.headers().name(i), response.headers().value(i)));
                    }
                    TypedInput input = new TypedInput() {
                        @Override
                        public String mimeType() {
                            return mimeType;
                        }

                        @Override
                        public long length() {
                            return bytes.length;
                        }

                        @Override
                        public InputStream in() {
                            return new ByteArrayInputStream(bytes);
                        }
                    };
                    RawResponse raw = new RawResponse(factory.url, response.code(), response.message(), headers, input);
                    return (T) (raw.isSuccessful() ? Response2.success(new String(bytes, "UTF-8"), raw)
                            : Response2.error(input, raw));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
