// Stand-in for the network library's Tracker (me.zeyuan.lib.network, not served), written for this
// project: only the timing records app/tracking/NetworkTrackingMessage reads, under the names it
// reads them by.
package me.zeyuan.lib.network;

public final class Tracker {
    private Tracker() {
    }

    /** One request: method, URL, status code and round-trip time in milliseconds. */
    public static class RequestTracking {
        public String method;
        public String url;
        public int statusCode;
        public long rtt;
    }

    /** The request body sent: size in bytes. */
    public static class ResponseTracking {
        public long upsize;
    }

    /** The response loaded: size in bytes, and the request and response times in milliseconds. */
    public static class LoadingTracking {
        public long downsize;
        public long requestTime;
        public long responseTime;
    }
}
