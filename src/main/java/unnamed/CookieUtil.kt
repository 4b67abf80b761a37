/*
 * Writes one cookie string for a URL into the smtt CookieManager.
 */
package unnamed

import com.tencent.smtt.sdk.CookieManager

object CookieUtil {
    fun setCookie(url: String?, cookie: String) {
        CookieManager.getInstance().setCookie(url, cookie)
    }
}
