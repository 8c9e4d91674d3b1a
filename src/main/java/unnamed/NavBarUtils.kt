package unnamed

import android.content.Context

object NavBarUtils {
    /** The navigation bar height in pixels, 0 where the system defines none. */
    fun getNavBarHeight(ctx: Context): Int {
        val id = ctx.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) ctx.resources.getDimensionPixelSize(id) else 0
    }
}
