// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package client;

/** One response header. */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
