/*
 * Drives the main screen's fourth page under Robolectric and checks what a guest and a logged-in
 * account see there, where each entry row navigates, and the list, feedback and about pages those
 * rows open. Each test starts the main activity through the lazy controller, switches to the user
 * page with openUserTab and works on that page's binding. The opens and open helpers click a view
 * and take the next intent the main activity started; open also builds the target activity from
 * that intent. ServerRule provides the HTTP backend that both the app and the tests call, and
 * because replies arrive from background work, the tests poll with waitFor or server.waitFor.
 */
package com.jallenia.wallpaper.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.event.AddAdStartFeed
import com.jallenia.wallpaper.event.RemoveAdStartFeed
import com.jallenia.wallpaper.ui.activity.AboutUsActivity
import com.jallenia.wallpaper.ui.activity.FeedBackActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.SmsLoginActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.HistoryRepository
import unnamed.PolicyUrls
import unnamed.ServerRule
import java.net.URL
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    /**
     * A fresh backend for each test; the tests build their own request URLs from
     * ServerRule.baseUrl.
     */
    @get:Rule
    val server = ServerRule()

    /**
     * Lazy, so the activity is built inside the test body while the rule's backend is already up;
     * setup() carries it through create, start and resume.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val main by lazy { controller.get() }

    /**
     * Selects page index 3 without animation, then idles the main looper so the page's fragment is
     * created and attached. Clearing started activities drops any intent launched during startup,
     * so later opens() calls see only what the test triggers. The binding comes from the fragment
     * registered under the tag "f444".
     */
    private fun openUserTab(): FragmentUserBinding {
        main.mDataBinding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main).clearNextStartedActivities()
        return (main.supportFragmentManager.findFragmentByTag("f444") as UserFragment).binding
    }

    /**
     * Tries up to 50 times. On each miss it sleeps 100 ms of real time and advances the main
     * looper by 100 ms of virtual time, so posted network callbacks get to run. It gives up
     * silently after about 5 s and leaves the caller's assertion to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(50) {
            if (!done()) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(100, MILLISECONDS)
            }
        }
    }

    /**
     * Returns the next intent started by the main activity after the click, or null when the click
     * started nothing.
     */
    private fun opens(view: View): Intent {
        view.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Asserts that the click launched cls, then fully sets up that activity with the same intent
     * so that it receives the extras.
     */
    private fun <T : Activity> open(entry: View, cls: Class<T>): T {
        val intent = opens(entry)
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun guestSeesCountsAfterDelayAndEntriesOpenTheirPages() {
        // Collects item 1 on the backend before the page loads, so the first of the three counts
        // should read 1.
        URL("${ServerRule.baseUrl}api/collect/toggle?type=1&id=1").readText()
        val b = openUserTab()
        assertEquals("游客", b.tvNickname.text.toString())
        val counts = listOf(b.tvCollectCount, b.tvDownloadCount, b.tvHistoryCount)
        // Lets the first deferred count load run, then blanks all three counts so a later
        // non-empty value proves that a new load wrote it.
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        counts.forEach { it.text = "" }
        // Frames move the clock within resume(), so the 500 ms are counted from the fragment's own.
        var resumedAt = 0L
        val user = main.supportFragmentManager.findFragmentByTag("f444") as UserFragment
        user.lifecycle.addObserver(LifecycleEventObserver { _, e ->
            if (e == Lifecycle.Event.ON_RESUME) resumedAt = SystemClock.uptimeMillis()
        })
        controller.pause().resume()
        // Idles to 1 ms short of 500 ms after ON_RESUME. For example, if the fragment resumed at
        // 1000 and the clock now reads 1003, this idles 496 ms to reach 1499, where the counts
        // must still be blank.
        ShadowLooper.idleMainLooper(resumedAt + 499 - SystemClock.uptimeMillis(), MILLISECONDS)
        assertEquals("", b.tvDownloadCount.text.toString())
        // The final millisecond reaches the 500 ms mark, which starts the count requests; waitFor
        // then waits for all three replies.
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        waitFor { counts.all { it.text.isNotEmpty() } }
        // Collect, download and history counts, in that order.
        assertEquals(listOf("1", "0", "0"), counts.map { it.text.toString() })

        // Each pair maps an entry row to the "type" extra it must pass to MyTypeActivity.
        listOf(b.myTypeEntry2 to 2, b.myTypeEntry3 to 3, b.myTypeEntry4 to 4).forEach { (entry, type) ->
            val intent = opens(entry)
            assertEquals(MyTypeActivity::class.java.name, intent.component?.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }
        assertEquals(FeedBackActivity::class.java.name, opens(b.feedbackEntry).component?.className)
        // The agreement and privacy rows each pass their policy URL in the "url" extra.
        assertEquals(PolicyUrls.userAgreementUrl(), opens(b.userAgreementEntry).getStringExtra("url"))
        val privacy = opens(b.privacyPolicyEntry)
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals(PolicyUrls.privacyPolicyUrl(), privacy.getStringExtra("url"))
        assertEquals(AboutUsActivity::class.java.name, opens(b.aboutUsEntry).component?.className)
        // No carrier network: the one-click check fails over to SMS login.
        assertEquals(SmsLoginActivity::class.java.name, opens(b.ivAvatar).component?.className)

        // The visibility is asserted straight after post, so these checks rely on the subscriber
        // being delivered on the posting thread.
        EventBus.getDefault().post(RemoveAdStartFeed())
        assertEquals(View.GONE, b.feedAdContainer.visibility)
        EventBus.getDefault().post(AddAdStartFeed())
        assertEquals(View.VISIBLE, b.feedAdContainer.visibility)
    }

    @Test
    fun loginEventShowsNicknameAndSettingsLogsOut() {
        val b = openUserTab()
        // This token's account is expected to show the default user label, while the second
        // token's account carries the nickname Alice.
        AppConfig.instance.loginByToken("token-nobody")
        waitFor { b.tvNickname.text.toString() == "用户" }
        assertEquals("用户", b.tvNickname.text.toString())
        // When logged in, the avatar opens Settings, which shows the same nickname as the page.
        assertEquals("用户", open(b.ivAvatar, SettingsActivity::class.java).mDataBinding.tvNickname.text.toString())
        AppConfig.instance.loginByToken("token-alice")
        waitFor { b.tvNickname.text.toString() == "Alice" }
        assertEquals("Alice", b.tvNickname.text.toString())
        val settings = open(b.ivAvatar, SettingsActivity::class.java)
        assertEquals("Alice", settings.mDataBinding.tvNickname.text.toString())
        // Logout finishes Settings, clears the login state and the user info, and puts the page
        // back to the guest label.
        settings.mDataBinding.btnLogout.performClick()
        assertEquals(true, settings.isFinishing)
        assertFalse(AppConfig.account().isLogin())
        assertNull(AppConfig.account().userInfo())
        assertEquals("游客", b.tvNickname.text.toString())
    }

    @Test
    fun myTypeListsCollectsDownloadsAndHistoryAndOpensTheTappedVideo() {
        // Collects item 2 so that the collect list has exactly one row, "Ocean Waves".
        URL("${ServerRule.baseUrl}api/collect/toggle?type=1&id=2").readText()
        listOf("3", "4").forEachIndexed { i, id ->
            val url = "${ServerRule.baseUrl}files/$id"
            // Two history rows for ids 3 and 4, with 0 and 1 in the fourth field; the history list
            // later hands them on as 4 then 3.
            HistoryRepository.insert(HistoryBean(1, "$url.mp4", "$url.jpg", i.toLong(), id)) {}
        }
        val b = openUserTab()
        // Clicks the given row of a MyTypeActivity list and returns the intent that the click
        // started.
        fun tap(a: MyTypeActivity, row: Int): Intent {
            a.mDataBinding.list.getChildAt(row).performClick()
            return shadowOf(a).nextStartedActivity
        }
        val collects = open(b.myTypeEntry2, MyTypeActivity::class.java)
        server.waitFor { collects.mDataBinding.list.childCount > 0 }
        assertEquals("Ocean Waves", (collects.mDataBinding.list.getChildAt(0) as TextView).text)
        val fromCollects = tap(collects, 0)
        assertEquals(listOf("2"), fromCollects.getStringArrayExtra("GOTO_VIDEO_ID_LIST_KEY")!!.toList())
        // The default is true, so this passes only if the extra is actually present and set to
        // false.
        assertFalse(fromCollects.getBooleanExtra("FROM_HISTORY", true))
        val downloads = open(b.myTypeEntry3, MyTypeActivity::class.java).mDataBinding.list
        // An empty downloads list still shows one row, the placeholder text.
        assertEquals(listOf("暂无内容"), List(downloads.childCount) { (downloads.getChildAt(it) as TextView).text })
        // Tapping history row 1 sends the whole history id list and sets the index to the tapped
        // row.
        val fromHistory = tap(open(b.myTypeEntry4, MyTypeActivity::class.java), 1)
        assertEquals(listOf("4", "3"), fromHistory.getStringArrayExtra("GOTO_VIDEO_ID_LIST_KEY")!!.toList())
        assertEquals(1, fromHistory.getIntExtra("GOTO_VIDEO_INDEX_KEY", 0))
        assertEquals(true, fromHistory.getBooleanExtra("FROM_HISTORY", false))
    }

    @Test
    fun feedbackSendsTheTextThanksAndCloses() {
        val f = open(openUserTab().feedbackEntry, FeedBackActivity::class.java)
        // Sending with an empty field only shows the prompt toast; it does not finish the activity
        // or post anything.
        f.mDataBinding.btnSend.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        f.mDataBinding.etContent.setText("more walls")
        f.mDataBinding.btnSend.performClick()
        // A non-empty send reaches the backend, which records the text in server.feedbacks, and
        // the activity finishes after the thanks toast.
        server.waitFor { f.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("more walls"), server.feedbacks)
    }

    @Test
    fun aboutUsShowsNameAndVersion() {
        val a = open(openUserTab().aboutUsEntry, AboutUsActivity::class.java).mDataBinding
        assertEquals("壁纸", a.tvAppName.text.toString())
        assertEquals("版本 1.0", a.tvVersion.text.toString())
    }
}
