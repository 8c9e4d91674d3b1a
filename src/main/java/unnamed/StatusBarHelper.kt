package unnamed

import android.content.res.Resources

object StatusBarHelper {
    /** The status bar height in pixels, 0 where the system defines none. */
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
