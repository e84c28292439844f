// Stand-in for the Tencent X5 (TBS) WebResourceError, written for this project: the error a
// WebViewClient callback reports.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
