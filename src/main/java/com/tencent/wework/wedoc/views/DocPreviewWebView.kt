/*
 * A web view that installs DocWebViewClient and DocWebChromeClient while it is being built, and
 * can cache a doc session with its st. The open init() runs from this class's init block, so an
 * override can swap in other clients, but it runs before the subclass's property initializers.
 */
package com.tencent.wework.wedoc.views

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.wedoc.utils.TcntDocUtil

open class DocPreviewWebView(context: Context?, attrs: AttributeSet?) : WwWebView(context, attrs) {
    /**
     * Stays null until cacheLoginInfo is called.
     */
    var loginInfo: Pair<TcntDocUtil.DocInfo, String>? = null

    init {
        init()
    }

    open fun init() {
        webViewClient = DocWebViewClient()
        webChromeClient = DocWebChromeClient()
    }

    fun cacheLoginInfo(docInfo: TcntDocUtil.DocInfo, st: String) {
        loginInfo = docInfo to st
    }

    open class DocWebViewClient : WebViewClient()

    open class DocWebChromeClient : WebChromeClient()
}
