package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.event.AddAdStartFeed
import com.jallenia.wallpaper.event.RemoveAdStartFeed
import com.jallenia.wallpaper.ui.activity.AboutUsActivity
import com.jallenia.wallpaper.ui.activity.FeedBackActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.SmsLoginActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppConfig
import unnamed.EventBusHelper
import unnamed.PolicyUrls
import unnamed.ServerRule
import java.net.URL
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    @get:Rule
    val server = ServerRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val main by lazy { controller.get() }

    private fun openUserTab(): FragmentUserBinding {
        main.mDataBinding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main).clearNextStartedActivities()
        return (main.supportFragmentManager.findFragmentByTag("f444") as UserFragment).binding
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(50) {
            if (!done()) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(100, MILLISECONDS)
            }
        }
    }

    private fun opens(view: View): Intent {
        view.performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun guestSeesCountsAfterDelayAndEntriesOpenTheirPages() {
        URL("${ServerRule.baseUrl}api/collect/toggle?type=1&id=1").readText()
        val b = openUserTab()
        assertEquals("游客", b.tvNickname.text.toString())
        val counts = listOf(b.tvCollectCount, b.tvDownloadCount, b.tvHistoryCount)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        counts.forEach { it.text = "" }
        // Frames move the clock within resume(), so the 500 ms are counted from the fragment's own.
        var resumedAt = 0L
        val user = main.supportFragmentManager.findFragmentByTag("f444") as UserFragment
        user.lifecycle.addObserver(LifecycleEventObserver { _, e ->
            if (e == Lifecycle.Event.ON_RESUME) resumedAt = SystemClock.uptimeMillis()
        })
        controller.pause().resume()
        ShadowLooper.idleMainLooper(resumedAt + 499 - SystemClock.uptimeMillis(), MILLISECONDS)
        assertEquals("", b.tvDownloadCount.text.toString())
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        waitFor { counts.all { it.text.isNotEmpty() } }
        assertEquals(listOf("1", "0", "0"), counts.map { it.text.toString() })

        listOf(b.myTypeEntry2 to 2, b.myTypeEntry3 to 3, b.myTypeEntry4 to 4).forEach { (entry, type) ->
            val intent = opens(entry)
            assertEquals(MyTypeActivity::class.java.name, intent.component?.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }
        assertEquals(FeedBackActivity::class.java.name, opens(b.feedbackEntry).component?.className)
        assertEquals(PolicyUrls.userAgreementUrl(), opens(b.userAgreementEntry).getStringExtra("url"))
        val privacy = opens(b.privacyPolicyEntry)
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals(PolicyUrls.privacyPolicyUrl(), privacy.getStringExtra("url"))
        assertEquals(AboutUsActivity::class.java.name, opens(b.aboutUsEntry).component?.className)
        // No carrier network: the one-click check fails over to SMS login.
        assertEquals(SmsLoginActivity::class.java.name, opens(b.ivAvatar).component?.className)

        EventBusHelper.getBus().post(RemoveAdStartFeed())
        assertEquals(View.GONE, b.feedAdContainer.visibility)
        EventBusHelper.getBus().post(AddAdStartFeed())
        assertEquals(View.VISIBLE, b.feedAdContainer.visibility)
    }

    @Test
    fun loginEventShowsNicknameAndAvatarOpensSettings() {
        val b = openUserTab()
        AppConfig.instance.loginByToken("token-nobody")
        waitFor { b.tvNickname.text.toString() == "用户" }
        assertEquals("用户", b.tvNickname.text.toString())
        AppConfig.instance.loginByToken("token-alice")
        waitFor { b.tvNickname.text.toString() == "Alice" }
        assertEquals("Alice", b.tvNickname.text.toString())
        assertEquals(SettingsActivity::class.java.name, opens(b.ivAvatar).component?.className)
    }
}
