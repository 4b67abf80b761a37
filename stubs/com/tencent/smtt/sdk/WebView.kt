// Stand-in for the web engine, a renderer: a view that keeps its clients and loads nothing.
package com.tencent.smtt.sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class WebView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var webViewClient: WebViewClient? = null
    var webChromeClient: WebChromeClient? = null
    val url: String? = null

    fun removeJavascriptInterface(name: String) {}
}

open class WebChromeClient
