/*
 * Tests two network pieces under Robolectric. A request goes through an OkHttp client whose first
 * interceptor is ComInterceptor and whose second records the request and answers without any
 * network, so the assertions see the request after ComInterceptor has changed it. An anonymous
 * BaseObserver then gets two errors through onError, and the test reads the failure cause back
 * from each throwable it passes on. The common parameter is added to the NetworkConfig singleton
 * before anything is sent.
 */
package com.cyvonex.appengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvonex.appengine.network.ComInterceptor;
import com.cyvonex.appengine.network.base.BaseObserver;
import com.cyvonex.appengine.network.kt.ext.HttpApiThrowableExtKt;
import com.cyvonex.appengine.network.kt.ext.HttpApiWrongState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.NetworkConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The appengine network pieces: the common-parameter interceptor and the failure-tagging observer. */
@RunWith(RobolectricTestRunner.class)
public class AppEngineNetworkTest {

    /** Sends the request through ComInterceptor and returns it as it would leave the app. */
    private static Request sent(Request request) throws IOException {
        // Collects what the recording interceptor receives. OkHttp runs application interceptors
        // in the order they were added, so this is the request after ComInterceptor has rewritten
        // it.
        List<Request> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ComInterceptor())
                .addInterceptor(chain -> {
                    seen.add(chain.request());
                    // The recording interceptor never calls chain.proceed, so no connection is
                    // made. It builds a 200 response with an empty body for the request it saw.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        // execute() runs the chain on this thread, and close() releases the response. The call
        // records exactly one request, which is returned.
        client.newCall(request).execute().close();
        return seen.get(0);
    }

    @Test
    public void theCommonParametersGoIntoQueriesAndJsonBodies() throws Exception {
        NetworkConfig.INSTANCE.addParams(Collections.singletonMap("app", "aistudy"));

        // A GET that already has a query: the app parameter must be appended, page=2 must be kept,
        // and User-Agent must read "Android/aistudy".
        Request get = sent(new Request.Builder().url("https://api.example/v1/list?page=2").build());
        assertEquals("aistudy", get.url().queryParameter("app"));
        assertEquals("2", get.url().queryParameter("page"));
        assertEquals("Android/aistudy", get.header("User-Agent"));

        // For a JSON POST the body is written into a Buffer and parsed again. The original name
        // field must survive and the app field must be merged into the same object.
        Request post = sent(new Request.Builder().url("https://api.example/v1/save")
                .post(RequestBody.create("{\"name\":\"Lele\"}", MediaType.get("application/json"))).build());
        Buffer body = new Buffer();
        post.body().writeTo(body);
        JSONObject json = new JSONObject(body.readUtf8());
        assertEquals("Lele", json.getString("name"));
        assertEquals("aistudy", json.getString("app"));
    }

    @Test
    public void eachFailureKeepsItsOwnCause() {
        // Holds each throwable passed to onFailure, in call order.
        List<Throwable> failures = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(Throwable e, boolean noNet) {
                failures.add(e);
            }
        };
        // The first error is a connection failure and must be tagged no-network. The second must
        // be tagged other, each cause read from its own throwable.
        observer.onError(new IOException("failed to connect to api.example/10.0.0.1"));
        observer.onError(new IllegalStateException("server said no"));
        assertEquals(2, failures.size());
        assertEquals(HttpApiWrongState.FAILURE_CAUSE_NO_NET, HttpApiThrowableExtKt.getHttpApiFailureCause(failures.get(0)));
        assertEquals(HttpApiWrongState.FAILURE_CAUSE_OHTHER, HttpApiThrowableExtKt.getHttpApiFailureCause(failures.get(1)));
        // Reference inequality shows the two callbacks got distinct throwables, so the cause set
        // on one is not seen through the other.
        assertTrue(failures.get(0) != failures.get(1));
    }
}
