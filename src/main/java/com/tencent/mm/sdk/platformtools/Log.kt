/*
 * Info logging to android.util.Log; the vararg overload runs the message through String.format
 * first.
 */
package com.tencent.mm.sdk.platformtools

object Log {
    fun i(tag: String, msg: String) {
        android.util.Log.i(tag, msg)
    }

    fun i(tag: String, format: String, vararg args: Any?) {
        android.util.Log.i(tag, String.format(format, *args))
    }
}
