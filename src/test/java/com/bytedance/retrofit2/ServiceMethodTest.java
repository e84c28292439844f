/*
 * Parses service methods from their Retrofit-style annotations against a Retrofit pointed at the
 * shared server replacement, then invokes them. parseAnnotations builds a service method from the
 * interface method and records parse times in the RetrofitMetrics it is given. invoke then runs
 * the request and returns a Response2. The Files interface declares one method for a found file
 * and one for a missing file, plus a void method and a type-variable return, both of which parsing
 * must refuse.
 */
package com.bytedance.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.http.GET;
import server.AppServer;

/** A service method parsed from its annotations and run against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMethodTest {

    interface Files {
        @GET("v1/offline/lessons/cdn/js/map.js")
        Object script();

        @GET("v1/offline/lessons/none.js")
        Object missing();

        @GET("v1/offline/lessons/cdn/js/map.js")
        void nothing();

        @GET("v1/offline/lessons/cdn/js/map.js")
        <T> List<T> generic();
    }

    @Test
    public void aParsedMethodRunsItsRequestAndTimesTheParse() throws Exception {
        Retrofit retrofit = new Retrofit(AppServer.shared().url(), new OkHttpClient());
        RetrofitMetrics metrics = new RetrofitMetrics();
        // invoke takes an empty argument array because script declares no parameters.
        Response2<?> found = (Response2<?>) ServiceMethod.parseAnnotations(retrofit, Files.class.getMethod("script"), metrics)
                .invoke(new Object[0]);
        assertTrue(found.isSuccessful());
        assertEquals("window.courseMap = true;", found.getBody());
        // The end of request parsing is stamped no earlier than the start of the parse.
        assertTrue(metrics.requestParseEndTime >= metrics.parseStartTime);

        Response2<?> missing = (Response2<?>) ServiceMethod.parseAnnotations(retrofit, Files.class.getMethod("missing"),
                new RetrofitMetrics()).invoke(new Object[0]);
        // A 404 comes back as an unsuccessful response carrying its code, not as an exception.
        assertFalse(missing.isSuccessful());
        assertEquals(404, missing.getCode());

        for (String name : new String[] {"nothing", "generic"}) {
            try {
                ServiceMethod.parseAnnotations(retrofit, Files.class.getMethod(name), new RetrofitMetrics());
                throw new AssertionError(name + " was accepted");
            } catch (IllegalArgumentException expected) {
                // The error message names the interface and method, for example "for method
                // Files.nothing".
                assertTrue(expected.getMessage().contains("for method Files." + name));
            }
        }
    }
}
