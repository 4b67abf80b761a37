/*
 * Holds the application context set by App.onCreate; reading it before that throws.
 */
package unnamed

import android.content.Context

object AppContext {
    lateinit var context: Context

    fun getDrawable(id: Int) = context.getDrawable(id)

    /**
     * Adds 0.5 and then truncates, which rounds: 3dp at density 1.5 gives 4.5 + 0.5, so 5px.
     */
    fun dp2px(dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
