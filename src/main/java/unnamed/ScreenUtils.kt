/*
 * Reads the display width in pixels from the system resources.
 */
package unnamed

import android.content.res.Resources

object ScreenUtils {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
