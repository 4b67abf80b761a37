/*
 * Posts a runnable to the main thread through MMHandlerThread.
 */
package com.tencent.mm.plugin.appbrand.util

import com.tencent.mm.sdk.platformtools.MMHandlerThread

object ThreadUtil {
    fun runOnUiThread(runnable: Runnable) {
        MMHandlerThread.postToMainThread(runnable)
    }
}
