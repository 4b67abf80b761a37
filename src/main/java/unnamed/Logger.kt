/*
 * Logs at info, error or debug, using the tag's toString and the parts joined with no separator,
 * so i(t, "n=", 3) logs "n=3".
 */
package unnamed

import android.util.Log

object Logger {
    fun i(tag: Any?, vararg parts: Any?) = Log.i(tag.toString(), parts.joinToString(""))

    fun e(tag: Any?, vararg parts: Any?) = Log.e(tag.toString(), parts.joinToString(""))

    fun d(tag: Any?, vararg parts: Any?) = Log.d(tag.toString(), parts.joinToString(""))
}
