package unnamed

import android.content.Context

/** The application context, set by App.onCreate. */
object AppContextHolder {
    lateinit var context: Context
}
