/*
 * Tests the video browse screen, opened through VideoBrowseActivity.start with three video, image
 * and id arrays served by ServerRule. It covers the start index and the history write, the collect
 * toggle on the server, and download with its count on the user tab. It also covers setting the
 * live wallpaper with sound, the wallpaper service playing it, a failed wallpaper download, and
 * guide mode. Every activity built through keep is recorded, and tearDown pauses, stops and
 * destroys them in reverse order. Several steps move the main looper 500 ms so the screen's
 * delayed work has run before the next check.
 */
package com.jallenia.wallpaper.ui.activity

import android.Manifest.permission.INTERNET
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
import android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT
import android.content.ComponentName
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.hnfywallpaper.pick.R
import com.jallenia.wallpaper.dialog.VideoWallpaperDialog
import com.jallenia.wallpaper.event.WallpaperComplete
import com.jallenia.wallpaper.service.WallpaperService
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.WallpaperDownloader
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.AppSession
import unnamed.CollectCounter
import unnamed.HistoryCounter
import unnamed.PreferenceStore
import unnamed.ServerRule

@RunWith(RobolectricTestRunner::class)
class VideoBrowseActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Three video URLs, files/1.mp4 to files/3.mp4, under the server's base URL.
     */
    private val urls = Array(3) { "${ServerRule.baseUrl}files/${it + 1}.mp4" }
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Reverse order ends the browse screen before the host that started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * The controller is recorded before setup, so it is torn down even if setup throws.
     */
    private fun <T : android.app.Activity> keep(c: ActivityController<T>): T = c.also { opened += it }.setup().get()

    /** Starts the screen the way the app does, through VideoBrowseActivity.start. */
    private fun open(index: Int = 0, guide: Boolean = false, videos: Array<String> = urls): VideoBrowseActivity {
        // A host activity launches the screen through start, and the intent it started is built
        // into the browse screen.
        val host = keep(Robolectric.buildActivity(AppCompatActivity::class.java))
        VideoBrowseActivity.start(
            host, videos, Array(3) { "${ServerRule.baseUrl}files/${it + 1}.png" }, Array(3) { "${it + 1}" },
            index, isNewGuideMode = guide
        )
        return keep(Robolectric.buildActivity(VideoBrowseActivity::class.java, shadowOf(host).nextStartedActivity))
    }

    private fun history(): Int {
        // Returns the count only if observe calls back before it returns; otherwise the result is
        // 0.
        var n = 0
        HistoryCounter.observe { n = it }
        return n
    }

    /**
     * The collect icon is the left compound drawable, and its bitmap's source resource id tells
     * which icon is shown; the result is null while none is set.
     */
    private fun icon(a: VideoBrowseActivity): Int? =
        (a.mDataBinding.butVideoBrowseCollect.compoundDrawables[0] as BitmapDrawable?)
            ?.let { shadowOf(it.bitmap).createdFromResId }

    @Test
    fun browseOpensOnIndexThenReadsCollectStateAndWritesHistory() {
        val a = open(index = 1)
        assertEquals(View.VISIBLE, a.mDataBinding.videoBrowseAdLayout.visibility)
        // Index 1 opens the pager on the second video.
        assertEquals(1, a.mDataBinding.vpVideoBrowse.currentItem)
        // History is written after a delay: 0 before the looper moves 500 ms, 1 after.
        assertEquals(0, history())
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertEquals(1, history())
        // The server reports this video as not collected, so the unliked icon appears.
        server.waitFor { icon(a) == R.mipmap.ic_preview_lick }
    }

    @Test
    fun collectTogglesOnServerOnlyOnceStateIsKnown() {
        val a = open()
        val collect = a.mDataBinding.butVideoBrowseCollect
        // A tap before the collect state has loaded gives the service-error toast instead of a
        // toggle.
        collect.performClick()
        assertEquals("请求服务异常!", ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        // Waits until the state has loaded and an icon is set.
        server.waitFor { icon(a) != null }
        collect.performClick()
        // The first toggle collects the video: success toast and liked icon.
        server.waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(R.mipmap.ic_preview_like_2, icon(a))
        var count = 0
        CollectCounter.observe { count = it!!.collectNum }
        // The collect count is expected to reach 1 after the collect.
        server.waitFor { count == 1 }
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        collect.performClick()
        // The second toggle removes the collect and restores the unliked icon.
        server.waitFor { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        assertEquals(R.mipmap.ic_preview_lick, icon(a))
        // A toggle sets RESULT_OK for the caller.
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun downloadSavesToDownloadDirAndUserTabCountsIt() {
        // Grants the permissions the download path checks, so no prompt stops it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, INTERNET)
        val dir = AriaDownloadManagement.instance.DOWNLOAD_ONE_DIR_PATH
        // Registers free space for the download directory, so a space check there can pass.
        ShadowStatFs.registerStats(dir, 100, 100, 100)
        val a = open()
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        // The expected file: WallpaperDownloader's name for the first URL plus ".mp4".
        val file = File(dir, WallpaperDownloader.fileNameOf(urls[0]) + ".mp4")
        // A second download of the same video writes the file again.
        repeat(2) {
            // Emptying the file first shows that each download writes it again.
            file.writeText("")
            ShadowToast.reset()
            a.mDataBinding.butVideoBrowseDownload.performClick()
            // Waits up to 20 seconds for the download's toast.
            server.waitFor(20000) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("下载成功 SDcard/Download目录", ShadowToast.getTextOfLatestToast())
            assertTrue(file.length() > 0)
        }
        // Adds a UserFragment over the screen to read its counts: 1 download after two downloads
        // of one video, and 1 history entry.
        val user = UserFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, user).commitNow()
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertEquals("1", user.binding.tvDownloadCount.text.toString())
        assertEquals("1", user.binding.tvHistoryCount.text.toString())
    }

    private fun chooser(started: List<ShadowActivity.IntentForResult>) =
        started.firstOrNull { it.intent.action == ACTION_CHANGE_LIVE_WALLPAPER }

    /** Taps "set as wallpaper", turns the dialog's sound on and confirms. */
    private fun confirmWithSound(a: VideoBrowseActivity) {
        a.mDataBinding.butVideoBrowseSetWallpaper.performClick()
        // Idles the looper so the dialog shown by the tap exists under the tag "voice".
        shadowOf(a.mainLooper).idle()
        // The dialog root is expected to hold the sound switch at child 0 and the confirm view at
        // child 1.
        val box = (a.supportFragmentManager.findFragmentByTag("voice") as VideoWallpaperDialog).requireView() as ViewGroup
        (box.getChildAt(0) as SwitchCompat).isChecked = true
        box.getChildAt(1).performClick()
    }

    @Test
    fun confirmRecordsVideoWithSoundAndServicePlaysItAndReportsSet() {
        val a = open()
        confirmWithSound(a)
        // The downloaded path is recorded under KEY_VIDEO_PATH once the download ends.
        server.waitFor { PreferenceStore.get(WallpaperDownloader.KEY_VIDEO_PATH, "") != "" }
        val path = PreferenceStore.get(WallpaperDownloader.KEY_VIDEO_PATH, "") as String
        assertTrue(File(path).length() > 0)
        val started = mutableListOf<ShadowActivity.IntentForResult>()
        // Drains every started-for-result intent on each poll, because each read consumes one and
        // the chooser starts only after the download.
        server.waitFor { started.addAll(generateSequence { shadowOf(a).nextStartedActivityForResult }); chooser(started) != null }
        // The chooser uses request code 1102 and names WallpaperService as the live wallpaper.
        assertEquals(1102, chooser(started)!!.requestCode)
        assertEquals(ComponentName(a, WallpaperService::class.java), chooser(started)!!.intent.getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT))
        // Returning RESULT_OK for the chooser shows the success toast.
        shadowOf(a).receiveResult(chooser(started)!!.intent, RESULT_OK, null)
        assertEquals("设置动态壁纸成功", ShadowToast.getTextOfLatestToast())

        // Every media file reports a 1000 ms duration and no preparation delay, so the player can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val service = Robolectric.setupService(WallpaperService::class.java)
        val engine = service.onCreateEngine()
        // What the system does when it attaches the engine as the wallpaper (not a preview).
        val unsafe = ReflectionHelpers.getStaticField<sun.misc.Unsafe>(sun.misc.Unsafe::class.java, "theUnsafe")
        // allocateInstance makes the wrapper object without running any constructor, and that
        // object is set as the engine's wallpaper engine field.
        ReflectionHelpers.setField(
            engine, "mIWallpaperEngine",
            unsafe.allocateInstance(Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        )
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        // Reads the engine's private player field on each call, so a replaced player is seen.
        val player = { shadowOf(ReflectionHelpers.getField<android.media.MediaPlayer>(engine, "player")) }
        assertEquals(ShadowMediaPlayer.State.STARTED, player().state)
        // With sound on, the left volume is 1.
        assertEquals(1f, player().leftVolume)
        // Recorded again, without sound: shown again, the engine plays the new recording.
        PreferenceStore.put(WallpaperDownloader.KEY_VIDEO_SOUND, false)
        engine.onVisibilityChanged(true)
        // With sound off, the engine plays at volume 0 once it is visible again.
        assertEquals(0f, player().leftVolume)
        // The set wallpaper is expected to reach AppSession, and outside guide mode the screen
        // stays open.
        server.waitFor { AppSession.isSetWallpaperSuccess() }
        assertFalse(a.isFinishing)
    }

    @Test
    fun failedWallpaperDownloadIsToldAndRecordsNothing() {
        // All three video URLs point at files the server does not have.
        val a = open(videos = Array(3) { "${ServerRule.baseUrl}files/missing$it.mp4" })
        confirmWithSound(a)
        server.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("视频下载失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // Nothing is recorded and no chooser is started.
        assertEquals("", PreferenceStore.get(WallpaperDownloader.KEY_VIDEO_PATH, ""))
        assertEquals(null, chooser(generateSequence { shadowOf(a).nextStartedActivityForResult }.toList()))
    }

    @Test
    fun guideModeCountsDownOpensChooserAndClosesOnComplete() {
        val a = open(guide = true)
        // Guide mode starts a countdown on the set-wallpaper label at once.
        assertTrue(a.mDataBinding.tvVideoBrowseSetWallpaper.text.startsWith("设置壁纸中"))
        // Waits for the chooser that the countdown opens.
        server.waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(
            ComponentName(a, WallpaperService::class.java),
            chooser.getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // The set-wallpaper button stays enabled after the chooser opens.
        assertTrue(a.mDataBinding.butVideoBrowseSetWallpaper.isEnabled)
        // Posting WallpaperComplete is expected to close the guide-mode screen within 3 seconds.
        EventBus.getDefault().post(WallpaperComplete())
        server.waitFor(3000) { a.isFinishing }
    }
}
