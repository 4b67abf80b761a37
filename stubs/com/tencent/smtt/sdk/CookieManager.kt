// Stand-in for the web engine's cookie store: it hands on to Android's.
package com.tencent.smtt.sdk

class CookieManager {
    fun removeAllCookie() = android.webkit.CookieManager.getInstance().removeAllCookies(null)

    fun setCookie(url: String?, value: String) = android.webkit.CookieManager.getInstance().setCookie(url, value)

    companion object {
        private val instance = CookieManager()

        fun getInstance() = instance
    }
}
