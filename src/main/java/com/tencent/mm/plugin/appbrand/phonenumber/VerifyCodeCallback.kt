/*
 * Reacts to a verify-code response: a non-null response logs its status and posts a success task
 * to the main thread, a null one posts a failure task, and either way a dismiss-progress task then
 * runs on the UI thread.
 */
package com.tencent.mm.plugin.appbrand.phonenumber

import android.app.ProgressDialog
import com.tencent.mm.plugin.appbrand.util.ThreadUtil
import com.tencent.mm.protocal.protobuf.CheckVerifyCodeResp
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.sdk.platformtools.MMHandlerThread

internal class VerifyCodeCallback(val logic: PhoneNumberAddLogic, val isCheck: Boolean, val mobile: String, val progressDialog: ProgressDialog): (CheckVerifyCodeResp?) -> Unit {
    override fun invoke(resp: CheckVerifyCodeResp?) {
        // Only null counts as failure here; the response's status is logged but not checked.
        var isSuccess = resp != null
        Log.i(PhoneNumberAddLogic.TAG, "verifyCode success:" + isSuccess)
        if (isSuccess) {
            Log.i(PhoneNumberAddLogic.TAG, "checkVerifyCode:%d", resp!!.status)
            MMHandlerThread.postToMainThread(VerifyCodeSuccess(this, resp))
        } else {
            MMHandlerThread.postToMainThread(VerifyCodeFailure(this))
        }

        // Runs after either branch, so the progress dialog is dismissed whatever the outcome.
        ThreadUtil.runOnUiThread(DismissVerifyProgress(this))
    }
}
