/*
 * A document web view that installs its own client. The client logs page start and finish times
 * against DocLoadTime.startTime and lets some requests be served by LocalResourceInterceptor. It
 * proceeds past an SSL error only when the certificate passes CertificateUtil.isUserCertificate
 * and is merely untrusted.
 */
package com.tencent.wework.wedoc.views

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet

import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.views.WwWebView

import unnamed.CertificateUtil
import unnamed.DocLoadTime
import unnamed.DocLocalResConfig
import unnamed.LocalResourceInterceptor
import unnamed.Logger

class TcntDocWebView : DocPreviewWebView {
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.removeJavascriptInterface("searchBoxJavaBridge_")
        }
        this.webViewClient = TcntWebViewClient()
        this.webChromeClient = DocPreviewWebView.DocWebChromeClient()
    }

    inner class TcntWebViewClient :  DocPreviewWebView.DocWebViewClient() {
        /**
         * Time of the latest onPageStarted seen by this client, in milliseconds.
         */
        private var startTime: Long = 0

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            startTime = System.currentTimeMillis()
            // The logged value is measured from DocLoadTime.startTime, not from startTime above.
            // If that was set 300 ms earlier, 300 is logged.
            Logger.d ("TcntDocWebView","tcntdoc page start   ", System.currentTimeMillis() - DocLoadTime.startTime)

        }

        /**
         * These bodies are empty and do not call super, so these errors get no handling from this
         * client.
         */
        override fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?,
            webResourceResponse: WebResourceResponse?) {
        }

        override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest,
            webResourceError: WebResourceError) {
        }

        override fun shouldInterceptRequest(view: WebView,
            request: WebResourceRequest): WebResourceResponse? {
            try {
                val url: String = request.url.toString()
                Logger.d ("TcntDocWebView","tcntdoc request url ",url)


                // All three checks must pass: local resources are enabled, the URL lacks the
                // ignorlocaldiff=true marker, and settings do not disable them. Any URL carrying
                // that marker returns null.
                if (DocLocalResConfig.enableLocalRes &&
                    !url.contains("ignorlocaldiff=true")
                    && !DocLocalResConfig.settings.isLocalResDisabled()) {
                    // If view is not a WwWebView the cast throws, which is caught below and ends
                    // in null.
                    return LocalResourceInterceptor.getInstance().interceptRequest(view as WwWebView, request)
                }

            } catch (e: Exception) {
                Logger.e ("TcntDocWebView","shouldInterceptRequest error:", e)
            }
            // Null lets the WebView load the request itself.
            return null
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Logger.d ("TcntDocWebView","tcntdoc page finish   ", System.currentTimeMillis() - DocLoadTime.startTime)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The handler proceeds only when both checks hold. A user certificate that is also
            // expired falls through to super, as does any exception thrown by the check.
            var isUserCert = false
            try {
                isUserCert = CertificateUtil.isUserCertificate(error.certificate)
                if (isUserCert && isOnlyUntrusted(error)) {
                    Logger.d ("TcntDocWebView","onReceivedSslError use user Certificate, url: ", view.url)
                    handler.proceed()
                    return
                }
            } catch (e: Exception) {
                Logger.e ("TcntDocWebView","error onReceivedSslError use user Certificate", e)
            }
            super.onReceivedSslError(view, handler, error)
        }

        private fun isOnlyUntrusted(error: SslError): Boolean {
            // The primary error must be SSL_UNTRUSTED, and none of the not-yet-valid, expired,
            // host-mismatch or invalid-date flags may be set.
            return error.primaryError == SslError.SSL_UNTRUSTED &&
                !error.hasError(SslError.SSL_NOTYETVALID) &&
                !error.hasError(SslError.SSL_EXPIRED) &&
                !error.hasError(SslError.SSL_IDMISMATCH) &&
                !error.hasError(SslError.SSL_DATE_INVALID)
        }

    }
}
