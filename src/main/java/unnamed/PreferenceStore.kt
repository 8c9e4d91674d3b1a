package unnamed

import android.content.Context

/**
 * Key-value settings in one SharedPreferences file. A value is read back with a default of the
 * type it was written with: Boolean, Int, Long, Float or String.
 */
class PreferenceStore(context: Context) {
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun get(key: String, default: Any): Any? = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default.toString())
    }

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        val store: PreferenceStore get() = PreferenceStore(AppContextHolder.context)

        fun get(key: String, default: Any): Any? = store.get(key, default)

        fun put(key: String, value: Any) = store.put(key, value)
    }
}
