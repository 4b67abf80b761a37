/*
 * An open smtt WebView that only forwards its constructor arguments.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebView

open class WwWebView(context: Context?, attrs: AttributeSet?) : WebView(context, attrs)
