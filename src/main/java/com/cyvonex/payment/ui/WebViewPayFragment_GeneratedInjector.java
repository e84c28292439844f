/*
 * Hilt entry point installed in FragmentComponent; casting that component to this interface
 * exposes injectWebViewPayFragment, which fills a WebViewPayFragment's injected members.
 */
package com.cyvonex.payment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WebViewPayFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WebViewPayFragment_GeneratedInjector {
    void injectWebViewPayFragment(WebViewPayFragment webViewPayFragment);
}
