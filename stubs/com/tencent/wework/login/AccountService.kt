// Stand-in for the sign-in service: one account, signed in as currentVid (0: nobody).
package com.tencent.wework.login

import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.pb.Common
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys
import kotlin.random.Random

object AccountService : IAccount {
    override var currentVid = 1688850000000001L

    override fun exchangeSt(callback: (Int, WwLoginKeys.LoginKeys?, Common.UserInfo?) -> Unit) {
        if (currentVid == 0L) callback(1, null, null) else callback(0, WwLoginKeys.LoginKeys(Random.nextBytes(16)), Common.UserInfo())
    }
}
