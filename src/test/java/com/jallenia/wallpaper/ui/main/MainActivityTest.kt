/*
 * Starts MainActivity under Robolectric and checks pager and bottom-nav sync, the repeated-tap
 * guard on search, double-back exit, the classify page's per-type lists, and which startup dialog
 * appears first. It also covers shortcut launches that go through the splash activity and on to
 * MainActivity. start() builds a resumed activity and idles the main looper so that posted startup
 * work, such as showing dialogs, has run before any assertion. AppSession, AdPolicy and AdInit
 * hold process-wide flags that decide whether the agreement, equity or ad-guide dialog comes
 * first, so several tests set them before starting the activity.
 */
package com.jallenia.wallpaper.ui.main

import android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
import android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.hnfywallpaper.pick.R
import com.jallenia.ad.startover.AdInit
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.event.DesktopClassEvent
import com.jallenia.wallpaper.service.WallpaperService
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.activity.titles
import com.jallenia.wallpaper.ui.fragment.ClassifyFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import unnamed.AdPolicy
import unnamed.AppSession
import unnamed.ServerRule
import unnamed.WallpaperShortcutHelper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * AdInit.isShowAdGuide is static, so the tests that set it to true would otherwise carry it
     * into later tests.
     */
    @After
    fun resetSettings() {
        AdInit.isShowAdGuide = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * Returns null when no agreement dialog fragment is attached, which the tests read as "not
     * shown".
     */
    private fun agreement(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog?

    @Test
    fun tabsPagesSearchBackAndClassEvent() {
        val a = start().get()
        val pager = a.mDataBinding.viewPager
        assertEquals(4, pager.adapter!!.itemCount)
        // The third bottom-nav item selects page index 2, and moving the pager to page 1 selects
        // the second item, so the link works in both directions.
        a.findViewById<View>(R.id.test_3).performClick()
        assertEquals(2, pager.currentItem)
        pager.setCurrentItem(1, false)
        assertEquals(R.id.test_2, a.mDataBinding.bottomNav.selectedItemId)
        // The second click right after the first starts no activity, as the null check below
        // shows.
        a.mDataBinding.search.performClick()
        a.mDataBinding.search.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertNull(shadowOf(a).nextStartedActivity)
        // The event's index selects that pager page directly.
        EventBus.getDefault().post(DesktopClassEvent(0))
        assertEquals(0, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The first back press only shows the toast; a second press soon after finishes the
        // activity.
        a.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun classifyPageShowsATabPerTypeListingThatTypesRecords() {
        val a = start().get()
        a.findViewById<View>(R.id.test_2).performClick()
        val page = a.supportFragmentManager.fragments.filterIsInstance<ClassifyFragment>()[0]
        val tabs = page.binding.tabLayout
        assertEquals(listOf("动态壁纸", "静态壁纸", "头像"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Each tab's child fragment is found under "f" plus the tab index; this returns null until
        // that tab's fragment exists, so waitFor keeps polling.
        val list = { i: Int -> page.childFragmentManager.findFragmentByTag("f$i")?.titles() }
        server.waitFor { list(0) == listOf("Starry Night", "Autumn Leaves", "Mountain Lake", "Cherry Blossom") }
        // Each tab loads its own type's records from the backend only once it has been selected.
        tabs.getTabAt(1)!!.select()
        server.waitFor { list(1) == listOf("Ocean Waves", "City Lights", "Neon Rain", "Desert Dunes") }
        tabs.getTabAt(2)!!.select()
        server.waitFor { list(2) == listOf("Fox Avatar", "Owl Avatar") }
    }

    @Test
    fun firstOpenAsksForAgreementAndStoresIt() {
        val a = start().get()
        (agreement(a)!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(AdPolicy.config.isAgreed)
        assertNull(agreement(a))
    }

    @Test
    fun destroyedMainNoLongerHearsShortcutStateChanges() {
        // After destroy, a shortcut state change must not open any new dialog, so the latest
        // dialog stays the same object.
        start().pause().stop().destroy()
        val before = ShadowDialog.getLatestDialog()
        AppSession.refreshSession()
        WallpaperShortcutHelper.instance.updateState(false, true, 0)
        idle()
        assertSame(before, ShadowDialog.getLatestDialog())
    }

    @Test
    fun laterOpenShowsEquityDialogWhoseRewardMovesTheChainOn() {
        // A refreshed session makes the equity dialog come first; claiming its reward then leads
        // on to the agreement dialog.
        AppSession.refreshSession()
        val a = start().get()
        assertNull(agreement(a))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reward_button).performClick()
        idle()
        assertNotNull(agreement(a))
    }

    @Test
    fun openAfterTheGuideWallpaperWasSetShowsAPassableEquityDialog() {
        // With the guide enabled and the live-wallpaper flag already set, the reward button is
        // enabled from the start, and "later" also leads on to the agreement.
        AdInit.isShowAdGuide = true
        AppSession.refreshSession()
        AppSession.setLiveWallpaperFlag(true)
        val a = start().get()
        val equity = ShadowDialog.getLatestDialog()
        assertTrue(equity.findViewById<View>(R.id.reward_button).isEnabled)
        equity.findViewById<View>(R.id.later_button).performClick()
        idle()
        assertNotNull(agreement(a))
    }

    @Test
    fun adGuideOpensTheGuideVideoWhenNoAdComes() {
        AdInit.isShowAdGuide = true
        val a = start().get()
        val reward = ShadowDialog.getLatestDialog().findViewById<View>(R.id.reward_button)
        // Without that flag, the reward button becomes enabled only after waiting. Clicking it
        // then opens the guide video in new-guide mode, starting at id "1".
        server.waitFor { reward.isEnabled }
        reward.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(VideoBrowseActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("ARGUMENT_IS_NEW_GUIDE_MODE", false))
        assertEquals("1", started.getStringArrayExtra("GOTO_VIDEO_ID_LIST_KEY")!![0])
    }

    @Test
    fun deleteShortcutShowsTheDeleteGuideWhoseConfirmUninstalls() {
        val main = start()
        // Shortcut type 2 makes the splash forward to MainActivity; handing that intent to the
        // running main through newIntent shows the delete guide.
        val splash = Robolectric.buildActivity(
            WallpaperSplashActivity::class.java,
            Intent().putExtra("ARGUMENT_SHOUT_CUT_TYPE", 2)
        ).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        main.newIntent(next)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        // The uninstall intent is started from the application context, so it is read from the
        // application's shadow and not the activity's.
        val uninstall = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.hnfywallpaper.pick", uninstall.dataString)
    }

    @Test
    fun setWallpaperShortcutOpensMainThenTheLiveWallpaperChooser() {
        val splash = Robolectric.buildActivity(
            WallpaperSplashActivity::class.java,
            Intent().putExtra("ARGUMENT_SHOUT_CUT_TYPE", 1)
        ).setup().get()
        // generateSequence stops at the first null, so this drains every intent the splash started
        // and splits them into chooser and non-chooser intents.
        val (chooser, main) = generateSequence { shadowOf(splash).nextStartedActivity }
            .partition { it.action == ACTION_CHANGE_LIVE_WALLPAPER }
        assertEquals(MainActivity::class.java.name, main.single().component!!.className)
        assertEquals(
            ComponentName(splash, WallpaperService::class.java),
            chooser.single().getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }
}
