// Stand-in for the verify-code server: it keeps the code it sent to each mobile and answers off the
// main thread, with no reply for a mobile it sent none to.
package com.tencent.mm.plugin.appbrand.phonenumber

import com.tencent.mm.protocal.protobuf.CheckVerifyCodeResp
import kotlin.concurrent.thread

object VerifyCodeServer {
    const val WRONG_CODE = 1
    private val sentCodes = HashMap<String, String>()

    fun sendVerifyCode(mobile: String) = (100000..999999).random().toString().also { sentCodes[mobile] = it }

    fun checkVerifyCode(mobile: String, verifyCode: String, callback: (CheckVerifyCodeResp?) -> Unit) {
        val sent = sentCodes[mobile]
        thread { callback(sent?.let { CheckVerifyCodeResp(if (it == verifyCode) 0 else WRONG_CODE) }) }
    }
}
