// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package com.bytedance.retrofit2;

import okhttp3.OkHttpClient;

/** The service factory's settings: the base URL the methods' relative URLs resolve against and the client. */
public final class Retrofit {
    private final String baseUrl;
    private final OkHttpClient client;

    public Retrofit(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public OkHttpClient client() {
        return client;
    }
}
