// Stand-in for the ImmersionBar status bar library (com.gyf.immersionbar): only the calls
// HotRecommendActivity makes, under the names it uses.
package com.gyf.immersionbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import unnamed.StatusBarHelper

/** Collects the settings; [cukUo3] applies them to the activity's window. */
class ImmersionBar private constructor(private val activity: Activity) {
    private var transparent = false
    private var darkFont = false
    private var titleBar: View? = null

    fun azHLrXgXCS(): ImmersionBar = apply { transparent = true }

    fun qjbgB9M(darkFont: Boolean): ImmersionBar = apply { this.darkFont = darkFont }

    fun RQM0AykUht(view: View): ImmersionBar = apply { titleBar = view }

    fun cukUo3() {
        val window = activity.window
        var flags = window.decorView.systemUiVisibility
        if (transparent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        flags = if (darkFont) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
        titleBar?.let {
            val top = it.paddingTop + StatusBarHelper.getStatusBarHeight()
            it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom)
        }
    }

    companion object {
        /**
         * Each call builds a fresh instance with no settings, whereas the library's with(activity)
         * hands back the instance it keeps for that activity.
         */
        @JvmStatic
        fun with(activity: Activity): ImmersionBar = ImmersionBar(activity)
    }
}
