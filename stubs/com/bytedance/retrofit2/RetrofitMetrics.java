// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package com.bytedance.retrofit2;

/** Timings of one service method call, in SystemClock.uptimeMillis. */
public class RetrofitMetrics {
    public long parseStartTime;
    public long requestParseEndTime;
}
