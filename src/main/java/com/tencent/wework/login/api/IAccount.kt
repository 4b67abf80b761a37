/*
 * Gives the current vid and an st exchange whose callback receives a code, login keys and user
 * info; get() returns AccountService.
 */
package com.tencent.wework.login.api

import com.tencent.wework.login.AccountService
import com.tencent.weworklocal.foundation.model.pb.Common
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys

interface IAccount {
    val currentVid: Long

    fun exchangeSt(callback: (Int, WwLoginKeys.LoginKeys?, Common.UserInfo?) -> Unit)

    companion object {
        fun get(): IAccount = AccountService
    }
}
