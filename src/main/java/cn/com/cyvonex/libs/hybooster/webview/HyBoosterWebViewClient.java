/*
 * Serves WebView resource requests from local files found through HyBooster's mappings, falls back
 * to a remote copy fetched with OkHttp, and times page loads. onPageStarted records the start time
 * and URL that onPageFinished compares against, so a time is reported only when a page finishes
 * with the URL it started with. shouldInterceptRequest tries the full URL, then the URL without
 * query and fragment, and reports a hit or a miss to the optional monitor.
 * shouldOverrideUrlLoading sends navigation to a converted URL when one exists.
 */
package cn.com.cyvonex.libs.hybooster.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.MImeUtils;
import cn.com.cyvonex.libs.hybooster.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Request;
import okhttp3.ResponseBody;

public class HyBoosterWebViewClient extends WebViewClient {

    /**
     * Start time and URL of the latest onPageStarted, shared with onPageFinished and overwritten
     * by every new start.
     */
    private long mStart;
    private String mPageStartUrl;

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Only the page that started last is timed; a load that finishes under a different URL,
        // such as after a redirect, reports nothing.
        if (HyBooster.INSTANCE.getSpeedMonitor() != null && mPageStartUrl.equals(url)) {
            HyBooster.INSTANCE.getSpeedMonitor().onEnd(url, System.currentTimeMillis() - mStart);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        mStart = System.currentTimeMillis();
        mPageStartUrl = url;
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (view instanceof HyBoosterWebView && ((HyBoosterWebView) view).disableHyBooster()) {
            return super.shouldInterceptRequest(view, url);
        }
        // Only http and https URLs are looked up; everything else goes straight to the miss path.
        if (!TextUtils.isEmpty(url) && url.startsWith("http://") || url.startsWith("https://")) {
            URL originUrl = null;
            String simple = url;
            try {
                originUrl = new URL(url);
                String protocolAndHost = originUrl.getProtocol() + "://" + originUrl.getHost();
                String path = originUrl.getPath();
                simple = protocolAndHost + path;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (!Utils.isHtml(url) && originUrl != null) {
                String s = HyBooster.convertToLocal(simple);
                if (!TextUtils.isEmpty(s) && Utils.isHtml(s)) {
                    simple = simple + "/" + s.replaceAll("file://", "");
                }
            }
            // Exact URL first, then the simplified one.
            String localUrl = HyBooster.convertToLocal(url);
            if (TextUtils.isEmpty(localUrl)) {
                localUrl = HyBooster.convertToLocal(simple);
            }

            String remoteUrl = "";
            if (!TextUtils.isEmpty(localUrl) && localUrl.startsWith("file://")) {
                try {
                    // Asset values hold "localPath,remoteUrl"; the part after the comma is the
                    // network fallback.
                    if (localUrl.contains(",")) {
                        String[] split = localUrl.split(",");
                        localUrl = split[0];
                        if (!localUrl.startsWith("file://")) {
                            localUrl = localUrl + "file://";
                        }
                        remoteUrl = split[1];
                    }
                    URL s = new URL(localUrl);
                    File file = new File(s.getPath());
                    String mimeType =
                            MImeUtils.guessMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = "*/*";
                    }
                    if (file.exists()) {
                        try {
                            if (HyBooster.INSTANCE.getHitMonitor() != null) {
                                HyBooster.INSTANCE.getHitMonitor().onHit(url, file.getAbsolutePath());
                            }
                            FileInputStream inputStream = new FileInputStream(file);
                            // WebView reads the stream itself; the encoding is declared as utf-8
                            // for every type.
                            return new WebResourceResponse(mimeType, "utf-8", inputStream);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("hybooster", file.getAbsolutePath() + ";" + e.getMessage());
                        }
                    } else if (!TextUtils.isEmpty(remoteUrl)) {
                        /**
                         * 本地不存在，使用网络地址
                         */
                        try {
                            Request remoteRequest = new Request.Builder().url(remoteUrl).build();
                            // A blocking call on the WebView's request thread. A successful body
                            // is passed to WebView as a stream; any other status closes the
                            // response and falls through to the miss path.
                            okhttp3.Response remoteResponse = HyBooster.INSTANCE.getOkHttpClient().newCall(remoteRequest).execute();
                            if (remoteResponse.isSuccessful()) {
                                ResponseBody body = remoteResponse.body();
                                InputStream stream = body.byteStream();
                                return new WebResourceResponse(mimeType, "utf-8", stream);
                            }
                            remoteResponse.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached by every request not served above, including failed reads, failed fetches and
        // non-http URLs.
        if (HyBooster.INSTANCE.getHitMonitor() != null) {
            HyBooster.INSTANCE.getHitMonitor().onMiss(url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view instanceof HyBoosterWebView && ((HyBoosterWebView) view).disableHyBooster()) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // When Utils.convertToReal gives a non-empty URL, the view loads it, and returning true
        // tells WebView the navigation has been handled.
        String pageUrl = Utils.convertToReal(url);
        if (!TextUtils.isEmpty(pageUrl)) {
            view.loadUrl(pageUrl);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
