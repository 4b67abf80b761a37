package unnamed

/**
 * Holds two local-resource switches. One is an in-memory flag that starts on. The other is a
 * stored disabled flag, read from private shared preferences on every call and false by default.
 */
object DocLocalResConfig {
    const val PREFS = "doc_local_res"
    const val KEY_DISABLED = "local_res_disabled"

    var enableLocalRes = true
    val settings = Settings()

    class Settings {
        fun isLocalResDisabled() = AppContext.context.getSharedPreferences(PREFS, 0).getBoolean(KEY_DISABLED, false)
    }
}
