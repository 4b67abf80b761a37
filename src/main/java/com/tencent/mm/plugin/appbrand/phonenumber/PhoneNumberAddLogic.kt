/*
 * Checks a verify code for a mobile number behind a progress dialog. checkVerifyCode shows the
 * dialog and then hands VerifyCodeServer a VerifyCodeCallback that carries this logic, the isCheck
 * flag, the mobile and the dialog. The three Runnables read those values back from the callback.
 * VerifyCodeSuccess sends status 0 to onVerified and any other status to onVerifyFailed.
 * VerifyCodeFailure reports a null status, and DismissVerifyProgress closes the dialog.
 */
package com.tencent.mm.plugin.appbrand.phonenumber

import android.app.ProgressDialog
import android.content.Context
import com.tencent.mm.protocal.protobuf.CheckVerifyCodeResp

internal class PhoneNumberAddLogic(
    private val context: Context,
    val onVerified: (mobile: String, isCheck: Boolean) -> Unit,
    val onVerifyFailed: (status: Int?, isCheck: Boolean) -> Unit // status null: no reply
) {
    fun checkVerifyCode(mobile: String, verifyCode: String, isCheck: Boolean) {
        // This overload makes an indeterminate dialog that the user cannot cancel, so it stays up
        // until DismissVerifyProgress dismisses it.
        val dialog = ProgressDialog.show(context, null, null, true)
        VerifyCodeServer.checkVerifyCode(mobile, verifyCode, VerifyCodeCallback(this, isCheck, mobile, dialog))
    }

    companion object {
        const val TAG = "PhoneNumberAddLogic"
    }
}

internal class VerifyCodeSuccess(private val callback: VerifyCodeCallback, private val resp: CheckVerifyCodeResp) : Runnable {
    override fun run() = with(callback) {
        if (resp.status == 0) logic.onVerified(mobile, isCheck) else logic.onVerifyFailed(resp.status, isCheck)
    }
}

internal class VerifyCodeFailure(private val callback: VerifyCodeCallback) : Runnable {
    override fun run() = callback.logic.onVerifyFailed(null, callback.isCheck)
}

internal class DismissVerifyProgress(private val callback: VerifyCodeCallback) : Runnable {
    override fun run() = callback.progressDialog.dismiss()
}
