/*
 * Holds a doc web view together with the session used to set its cookies. setCookie records the
 * url, stamps DocLoadTime.startTime and then asks the account for an st. It hands this whole
 * object to a SetCookieCallback, so the docInfo and readyCallback set beforehand go along with it.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.wework.login.api.IAccount
import com.tencent.wework.wedoc.views.DocPreviewWebView

import unnamed.DocLoadTime

class TcntDocUtil(val webView: DocPreviewWebView) {
    var cookieUrl: String? = null
    var docInfo: DocInfo? = null
    var readyCallback: ReadyCallback? = null

    class DocInfo(private val sid: String?, private val skey: String?) {
        fun sid() = sid
        fun skey() = skey
    }

    fun interface ReadyCallback {
        fun onReady(url: String)
    }

    fun setCookie(url: String) {
        cookieUrl = url
        DocLoadTime.startTime = System.currentTimeMillis()
        IAccount.get().exchangeSt(SetCookieCallback(this))
    }
}
