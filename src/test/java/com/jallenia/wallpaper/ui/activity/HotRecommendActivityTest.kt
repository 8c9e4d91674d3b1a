/*
 * Tests the hot recommend screen. It covers the title and start page taken from intent extras, the
 * two label views that switch the pager between the static and trans wallpaper fragments, and the
 * back view closing the screen. It also checks that each page lists the wallpapers the server
 * returns for its type. start builds the activity and idles the main looper. assertPage checks
 * both the current item and that only the selected label is red.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import com.jallenia.wallpaper.ui.fragment.HotRecommendStaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.HotRecommendTransWallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ServerRule

@RunWith(RobolectricTestRunner::class)
class HotRecommendActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Label colors: red for the selected page, grey for the other.
     */
    private val red = Color.parseColor("#EC3B37")
    private val grey = Color.parseColor("#C3C2C2")

    private fun start(intent: Intent): HotRecommendActivity {
        val a = Robolectric.buildActivity(HotRecommendActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun intent() =
        Intent(RuntimeEnvironment.getApplication(), HotRecommendActivity::class.java)

    private fun HotRecommendActivity.assertPage(page: Int) {
        // Idles first, so a page change posted by a click is applied before currentItem is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page, mDataBinding.viewPager.currentItem)
        // select belongs to page 0 and tvTrends to page 1; for page 1, select is expected grey and
        // tvTrends red.
        assertEquals(if (page == 0) red else grey, mDataBinding.select.currentTextColor)
        assertEquals(if (page == 1) red else grey, mDataBinding.tvTrends.currentTextColor)
    }

    @Test
    fun opensOnPositionAndLabelsSwitchPagesThenBackCloses() {
        // Position 1 opens on the trans page, and the title extra replaces the layout's title.
        val a = start(intent().putExtra("title", "精选").putExtra("position", 1))
        assertEquals("精选", a.mDataBinding.tvTitle.text.toString())
        assertEquals(
            listOf(HotRecommendStaticWallpaperFragment::class.java, HotRecommendTransWallpaperFragment::class.java),
            a.fragmentList.map { it.javaClass }
        )
        assertEquals(2, a.mDataBinding.viewPager.adapter!!.itemCount)
        a.assertPage(1)
        a.mDataBinding.select.performClick()
        a.assertPage(0)
        a.mDataBinding.tvTrends.performClick()
        a.assertPage(1)
        // The back view finishes the activity.
        a.mDataBinding.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun positionPastLastPageIsIgnoredAndMissingTitleKeepsLayoutText() {
        // Position 2 is past the last index (1) of the two pages, so the screen is expected to
        // stay on page 0.
        val a = start(intent().putExtra("position", 2))
        // With no title extra, the title view keeps its layout text.
        assertEquals("热门推荐", a.mDataBinding.tvTitle.text.toString())
        a.assertPage(0)
    }

    @Test
    fun staticPageListsType1AndTransPageType2() {
        val a = start(intent())
        // The lists load over the network, so waitFor polls until they match; titles() is the
        // Fragment helper in SearchActivityTest.kt of this package.
        server.waitFor { a.fragmentList[0].titles() == listOf("Ocean Waves", "City Lights", "Neon Rain", "Desert Dunes") }
        // Switches to the trans page before waiting on its list.
        a.mDataBinding.tvTrends.performClick()
        server.waitFor {
            a.fragmentList[1].titles() == listOf("Starry Night", "Autumn Leaves", "Mountain Lake", "Cherry Blossom")
        }
    }
}
