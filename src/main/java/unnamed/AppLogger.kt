/*
 * Writes debug-level lines to Logcat, under a fixed tag or a given one.
 */
package unnamed

import android.util.Log

object AppLogger {
    private const val TAG = "AppLogger"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
