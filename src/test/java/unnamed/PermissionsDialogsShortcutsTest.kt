/*
 * Exercises PermissionHelper, WallpaperDialogs and WallpaperShortcutHelper with an AboutUsActivity
 * as host. The answer helper replays a system permission result into the activity, pm controls the
 * rationale flag, and calls collects each callback in the order it ran, so the final assertions
 * check both which callbacks fired and their order. AdPolicy.instance.isShortcutBlocked is
 * switched within tests to steer both the equity dialog and the shortcut updates.
 */
package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE as READ
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE as WRITE
import android.app.Activity
import android.app.Dialog
import android.content.*
import android.content.pm.*
import android.content.pm.PackageManager.PERMISSION_DENIED as NO
import android.content.pm.PackageManager.PERMISSION_GRANTED as YES
import android.database.MatrixCursor
import android.net.Uri
import android.provider.*
import android.provider.DocumentsContract.buildDocumentUri
import android.view.*
import android.widget.TextView
import com.hnfywallpaper.pick.R
import com.jallenia.wallpaper.ui.activity.AboutUsActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class PermissionsDialogsShortcutsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity, shadows and
     * calls list.
     */
    private val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
    private val shadow = shadowOf(activity)
    private val pm = shadowOf(activity.packageManager)
    private val calls = mutableListOf<String>()

    /**
     * First grants each name whose result is YES to the application, then feeds the pending
     * request-permissions activity back its result, using the platform's names and results extras,
     * and idles so the callbacks run. results must cover every requested name.
     */
    private fun answer(vararg results: Int) {
        val names = shadow.lastRequestedPermission.requestedPermissions
        names.forEachIndexed { i, p -> if (results[i] == YES) shadowOf(activity.application).grantPermissions(p) }
        val extra = "android.content.pm.extra.REQUEST_PERMISSIONS_"
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(extra + "NAMES", names).putExtra(extra + "RESULTS", results))
        idleMainLooper()
    }

    /**
     * The tips dialog must be showing while the system prompt is pending and must be closed once
     * that prompt is answered.
     */
    private fun request(permission: String, answer: Int) {
        PermissionHelper.requestPermission(activity, permission, { calls += "granted" }, { calls += "denied" })
        idleMainLooper()
        val tips = getLatestDialog().apply { assertTrue(isShowing) }
        answer(answer)
        assertFalse(tips.isShowing)
    }

    private fun Dialog.view(id: Int) = findViewById<View>(id)
    private fun Dialog.click(id: Int) = apply { view(id).performClick(); idleMainLooper() }
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun requestPermission() {
        request(READ, YES)
        // A WRITE denial with the rationale flag set calls the denied callback and leaves a dialog
        // whose sure button opens the app-details settings for this package.
        pm.setShouldShowRequestPermissionRationale(WRITE, true)
        request(WRITE, NO)
        assertEquals(listOf("granted", "denied"), calls)
        getLatestDialog().click(R.id.sure_button)
        val settings = shadow.nextStartedActivity
        assertEquals("${Settings.ACTION_APPLICATION_DETAILS_SETTINGS} package:${activity.packageName}",
            "${settings.action} ${settings.dataString}")
        val asked = shadow.lastRequestedPermission
        // checkPermission leaves the last permission request unchanged, so it asks for nothing
        // new, and it shows a dialog whose sure button is visible.
        PermissionHelper.checkPermission(activity)
        assertSame(asked, shadow.lastRequestedPermission)
        assertTrue(getLatestDialog().view(R.id.sure_button).isShown)
    }

    @Test
    fun requestPermissionsCodes() {
        val both = arrayOf(WRITE, READ)
        // An empty results list means the system prompt is left unanswered.
        fun ask(perms: Array<String>, vararg results: Int, on: Activity = activity) {
            PermissionHelper.requestPermissions(on, perms) { calls += "$it" }
            idleMainLooper()
            if (results.isNotEmpty()) answer(*results)
        }
        ask(emptyArray())
        ask(both, on = Robolectric.setupActivity(Activity::class.java))
        ask(both, YES, NO)
        pm.setShouldShowRequestPermissionRationale(READ, true)
        ask(arrayOf(READ), NO)
        pm.setShouldShowRequestPermissionRationale(READ, false)
        ask(arrayOf(READ), NO)
        ask(arrayOf(READ), YES)
        ask(both)
        // Each ask appends one code, so the seven asks produce 1, 2, 4, 2, 3, 1 and 1, in order.
        assertEquals("1242311", calls.joinToString(""))
    }

    @Test
    fun getPathFromUri() {
        val media = "com.android.providers.media.documents"
        val downloads = "com.android.providers.downloads.documents"
        pm.addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE), listOf(media, downloads)
            .map { ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = it } } })
        // Registers DataProvider under the authorities "media" and "downloads", so the helper's
        // queries for the resolved content URIs reach it.
        listOf("media", "downloads").forEach { Robolectric.buildContentProvider(DataProvider::class.java).create(it) }
        val path = { uri: Any -> PermissionHelper.getPathFromUri(activity, Uri.parse("$uri")) }
        // A media "image:42" document becomes a query on the images table with "_id=42"; "video:5"
        // works the same way on the video table. A downloads document "7" is appended to the
        // public downloads URI with no selection, and a plain content URI is queried as it is. A
        // file URI returns its path, and any other scheme gives an empty string.
        assertEquals("content://media/external/images/media _id=42", path(buildDocumentUri(media, "image:42")))
        assertEquals("content://media/external/video/media _id=5", path(buildDocumentUri(media, "video:5")))
        assertEquals("content://downloads/public_downloads/7 null", path(buildDocumentUri(downloads, "7")))
        assertEquals("content://media/a null", path("content://media/a"))
        assertEquals("/sdcard/a", path("file:///sdcard/a"))
        assertEquals("", path("http://h/a"))
    }

    /**
     * Answers every query with a single _data row holding "<uri> <selection>", so each path result
     * shows which URI and where clause the helper used; writes do nothing.
     */
    class DataProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf("$uri $s")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun dialogs() {
        // Each click closes the set-wallpaper dialog; the three option rows record lock, desk and
        // all in order, and cancel records nothing.
        listOf(R.id.ll_lockscreen, R.id.ll_desktop, R.id.ll_all, R.id.tv_cancel).forEach {
            WallpaperDialogs.showSetWallpaperDialog(activity, { calls += "lock" }, { calls += "desk" }, { calls += "all" })
            assertFalse(getLatestDialog().click(it).isShowing)
        }
        assertFalse(WallpaperDialogs.showDeleteGuideDialog(activity) { calls += "delete" }.click(R.id.tv_cancel).isShowing)
        lateinit var setOpen: Dialog
        // lateinit because the callback reads its own dialog; "open true" shows that the callback
        // ran while that dialog was still showing.
        setOpen = WallpaperDialogs.showSetOpenDialog(activity) { calls += "open ${setOpen.isShowing}" }
        assertFalse(setOpen.click(R.id.sure_button).isShowing)
        assertEquals(listOf("lock", "desk", "all", "open true"), calls)
        assertEquals(Gravity.TOP, WallpaperDialogs.showPermissionTipsDialog(activity).window!!.attributes.gravity)
        assertEquals("设置失败", WallpaperDialogs.showSetWallpaperResultDialog(activity, false).text(R.id.tv_result))
        // With isSetStatic true, the result dialog comes back not showing.
        assertFalse(WallpaperDialogs.showSetWallpaperResultDialog(activity, isSetStatic = true).isShowing)
    }

    @Test
    fun equityDialog() {
        val equity = { WallpaperDialogs.showEquityDialog(activity, { calls += "reward" }, { calls += "close" }) }
        // With shortcuts blocked and the state enabled and pending, the dialog starts with reward
        // disabled and "later" hidden; after 3 s the claim text appears and reward becomes
        // enabled.
        AdPolicy.instance.isShortcutBlocked = true
        WallpaperShortcutHelper.instance.updateState(true, true, 0)
        val pending = equity()
        assertFalse(pending.view(R.id.reward_button).isEnabled || pending.view(R.id.later_button).isShown)
        idleMainLooper(3, SECONDS)
        assertEquals("立即领取", pending.text(R.id.claim_text))
        assertTrue(pending.view(R.id.reward_button).isEnabled)
        WallpaperShortcutHelper.instance.updateState(false, true, 0)
        AdPolicy.instance.isShortcutBlocked = false
        // Once unblocked, clicking reward runs its callback and leaves "later" visible; calls then
        // holds the reward callback followed by the close callback.
        assertTrue(equity().click(R.id.reward_button).view(R.id.later_button).visibility == View.VISIBLE)
        assertEquals(listOf("reward", "close"), calls)
    }

    @Test
    fun updateState() {
        val helper = WallpaperShortcutHelper.instance
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        helper.setCallback(object : WallpaperShortcutHelper.StateCallback {
            override fun onStateChanged(isEnabled: Boolean, isPending: Boolean) { calls += "$isEnabled" }
        })
        // Enabled and pending with 1 publishes two dynamic shortcuts, set_shortcut with type 1 and
        // delete_shortcut with type 2, both aimed at a splash activity, and reports true to the
        // callback.
        helper.updateState(true, true, 1)
        assertEquals(setOf("set_shortcut 1", "delete_shortcut 2"), shortcuts.dynamicShortcuts.map {
            assertTrue(it.intent!!.component!!.className.endsWith("SplashActivity"))
            "${it.id} ${it.intent!!.getIntExtra("ARGUMENT_SHOUT_CUT_TYPE", 0)}"
        }.toSet())
        // While blocked, a disabled state still reports false but keeps both shortcuts (count 2);
        // once unblocked, the same call removes them, which gives 0.
        AdPolicy.instance.isShortcutBlocked = true
        helper.updateState(false, false, 1)
        calls += "${shortcuts.dynamicShortcuts.size}"
        AdPolicy.instance.isShortcutBlocked = false
        helper.updateState(false, false, 1)
        assertEquals(listOf("true", "false", "2", "false", "0"), calls + "${shortcuts.dynamicShortcuts.size}")
    }
}
