/*
 * Queues a runnable on the main looper, using a new Handler for each call.
 */
package com.tencent.mm.sdk.platformtools

import android.os.Handler
import android.os.Looper

object MMHandlerThread {
    fun postToMainThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
