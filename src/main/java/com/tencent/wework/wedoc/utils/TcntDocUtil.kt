package com.tencent.wework.wedoc.utils

import com.tencent.wework.login.api.IAccount
import com.tencent.wework.wedoc.views.DocPreviewWebView
import kotlin.jvm.internal.Ref

import unnamed.DocLoadTime

class TcntDocUtil(val webView: DocPreviewWebView) {
    val cookieRef = Ref.ObjectRef<String>()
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
        cookieRef.element = url
        DocLoadTime.startTime = System.currentTimeMillis()
        IAccount.get().exchangeSt(SetCookieCallback(this))
    }
}
