// Stand-in for the network library's Tracker (me.zeyuan.lib.network, not served), written for this
// project: only the timing records app/tracking/NetworkTrackingMessage reads, under the names it
// reads them by.
package me.zeyuan.lib.network;

public final class Tracker {
    private Tracker() {
    }

    /** One request: method, URL, status code and round-trip time in milliseconds. */
    public static class a_2 {
        public String a;
        public String b;
        public int d;
        public long e;
    }

    /** The request body sent: size in bytes. */
    public static class b_2 {
        public long d;
    }

    /** The response loaded: size in bytes, and the request and response times in milliseconds. */
    public static class c_2 {
        public long a;
        public long d;
        public long e;
    }
}
