// Stand-in for the HTTP client layer of ByteDance's Retrofit fork (not served), written for this project: only what the app's copies of its classes call.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

/** A body with its MIME type. */
public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
