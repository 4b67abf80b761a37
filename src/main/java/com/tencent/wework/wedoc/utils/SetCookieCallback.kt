/*
 * Turns the result of a login-key exchange into web cookies for the host's cookieUrl, then signals
 * the host. A nonzero error is only logged. Success clears all cookies, writes the account vid,
 * the encoded st and any document sid and skey, and caches login info on the host's web view.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.smtt.sdk.CookieManager
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.pb.Common
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys

import unnamed.CookieUtil
import unnamed.Logger
import unnamed.StringUtil

class SetCookieCallback(
    private val host: TcntDocUtil
) : Function3<Int, WwLoginKeys.LoginKeys?, Common.UserInfo?, Unit> {

    override fun invoke(err: Int, loginKeys: WwLoginKeys.LoginKeys?, userInfo: Common.UserInfo?) {
        if (err != 0) {
            Logger.e(host.webView.tag, "ww exchangeSt fail:$err")
        } else {
            // Cookies are cleared before the writes below, so cookies from an earlier session do
            // not survive. Clearing after the writes would wipe them.
            CookieManager.getInstance().removeAllCookie()
            Logger.i(host.webView.tag, "ww exchangeSt success")
            // If loginKeys is null, st falls back to an empty string and the wwapp.st cookie is
            // still written.
            val st = loginKeys?.let { keys ->
                StringUtil.bytes2HexString(keys.st)
            } ?: ""

            CookieUtil.setCookie(host.cookieUrl, "wwapp.vid=${IAccount.get().currentVid}")
            CookieUtil.setCookie(host.cookieUrl, "wwapp.st=$st")
            CookieUtil.setCookie(host.cookieUrl, "curUin=${IAccount.get().currentVid}")
            CookieUtil.setCookie(host.cookieUrl, "docsuin=${IAccount.get().currentVid}")
            CookieUtil.setCookie(host.cookieUrl, "tdoc_vid=${IAccount.get().currentVid}")

            // Each document id is written under three cookie names, and only when it is non-null
            // and non-empty. cacheLoginInfo runs whenever docInfo exists, even if both ids are
            // empty.
            host.docInfo?.let {
                val docSid = it.sid()
                if (!docSid.isNullOrEmpty()) {
                    CookieUtil.setCookie(host.cookieUrl, "docSid=${it.sid()}")
                    CookieUtil.setCookie(host.cookieUrl, "docsid=${it.sid()}")
                    CookieUtil.setCookie(host.cookieUrl, "tdoc_sid=${it.sid()}")
                }
                val docSkey = it.skey()
                if (!docSkey.isNullOrEmpty()) {
                    CookieUtil.setCookie(host.cookieUrl, "tdoc_skey=${it.skey()}")
                    CookieUtil.setCookie(host.cookieUrl, "docSkey=${it.skey()}")
                    CookieUtil.setCookie(host.cookieUrl, "docskey=${it.skey()}")
                }
                host.webView.cacheLoginInfo(it, st)
            }

        }
        // This is reached on the error path too, so the host proceeds either way. cookieUrl must
        // be non-null here or !! throws.
        host.readyCallback?.onReady(host.cookieUrl!!)
    }
}
