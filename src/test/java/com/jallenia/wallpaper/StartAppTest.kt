/*
 * Drives the launch path under Robolectric, with ServerRule answering the API. The launcher
 * activity is built, and then the activity it started is built from that same intent. The test
 * prints MainActivity's visible views, any latest dialog, the toasts and any further started
 * activities. It then checks the bottom navigation's tab titles.
 */
package com.jallenia.wallpaper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ServerRule

/**
 * The README's start command: the backend stand-in, then App and the launcher activity, printing
 * what MainActivity shows, the toasts and the activities started.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun startsOnMainActivityWithFourTabs() {
        val splash = Robolectric.buildActivity(WallpaperSplashActivity::class.java).setup().get()
        // nextStartedActivity returns the intent the splash screen started, so the main screen
        // gets the same extras it would get in the app.
        val intent = shadowOf(splash).nextStartedActivity
        println("launcher ${splash.javaClass.simpleName} started ${intent.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling the main looper runs the posted work, so the printed tree shows the screen after
        // that work.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${main.javaClass.simpleName}")
        print(main.window.decorView, "  ")
        ShadowDialog.getLatestDialog()?.let { println("== dialog"); print(it.window!!.decorView, "  ") }
        println("toasts shown: ${ShadowToast.shownToastCount()}, latest: ${ShadowToast.getTextOfLatestToast()}")
        started(main)
        val tabs = main.findViewById<BottomNavigationView>(com.hnfywallpaper.pick.R.id.bottom_nav).menu
        // Asserts exactly four tabs in this order, so any change to the menu's titles or their
        // order fails here.
        assertEquals(listOf("首页", "分类", "其他", "我的"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    private fun started(activity: Activity) {
        while (true) {
            // nextStartedActivity removes each intent it returns, so the loop prints every started
            // activity once and ends on null.
            val next = shadowOf(activity).nextStartedActivity ?: return
            println("started: ${next.component?.className ?: next.action}")
        }
    }

    private fun print(view: View, indent: String) {
        // A view that is not VISIBLE is skipped, together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only ids above 0xFFFFFF are looked up as resource entry names, so NO_ID and small
        // generated ids never reach getResourceEntryName, which throws for unknown ids.
        val id = if (view.id > 0xFFFFFF) view.resources.getResourceEntryName(view.id) else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // A view is printed only when it has a resource id or non-empty text, but its children are
        // still visited.
        if (id != null || text != null) println("$indent${view.javaClass.simpleName} ${id ?: ""} ${text?.let { "\"$it\"" } ?: ""}")
        // Tab titles are printed from the menu, one indent step under the navigation view.
        if (view is BottomNavigationView) {
            for (i in 0 until view.menu.size()) println("$indent  tab \"${view.menu.getItem(i).title}\"")
        }
        // Recurses depth-first and adds two spaces of indent per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
