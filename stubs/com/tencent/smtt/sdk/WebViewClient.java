// Stand-in for the web engine's client: it cancels an SSL error, as Android's does.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import com.tencent.smtt.export.external.interfaces.*;

/**
 * Has only six of the smtt WebViewClient's callbacks; shouldOverrideUrlLoading, for one, is
 * missing.
 */
public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {}
    public void onPageFinished(WebView view, String url) {}
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {}
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {}

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
