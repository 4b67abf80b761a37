/*
 * Plain holders: st bytes, an empty user info, and a banner whose icon, title and URL are byte
 * arrays.
 */
package com.tencent.weworklocal.foundation.model.pb

class WwLoginKeys {
    class LoginKeys(var st: ByteArray)
}

class Common {
    class UserInfo
}

class Corpinfo {
    class WeDocBanner(var wedocBannerIcon: ByteArray, var wedocBannerTitleUpdateNotice: ByteArray, var wedocBannerUrl: ByteArray)
}
