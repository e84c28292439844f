// Stand-in for the Tencent X5 (TBS) WebResourceRequest, written for this project: the request a
// WebViewClient callback is about.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
