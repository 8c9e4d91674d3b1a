/*
 * Tests the search screen against ServerRule. It covers searches from the search view and from
 * intent extras, how the tab and the isVideo extra pick the wallpaper type, the history chips
 * stored in PreferenceStore, and back handling. Result titles are read from the
 * SearchResultFragment that the pager adapter gives for page 0, through titles(). server.waitFor
 * polls until the asynchronous answer is shown.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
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
import unnamed.PreferenceStore
import unnamed.ServerRule

/** The titles a SearchResultFragment lists; empty before its view or answer. */
fun Fragment.titles(): List<String> {
    // Expects the fragment view to be a ScrollView wrapping one ViewGroup of rows; any other
    // shape, or no view yet, gives an empty list.
    val list = (view as? ScrollView)?.getChildAt(0) as? android.view.ViewGroup ?: return emptyList()
    // Every row is cast to TextView, so a row of another type throws.
    return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Results expected for the query "a": type 2 on the first tab or with isVideo true, type 1 on
     * the second tab or with isVideo false.
     */
    private val type2 = listOf("Starry Night", "Autumn Leaves", "Mountain Lake")
    private val type1 = listOf("Ocean Waves", "Neon Rain")

    private fun start(intent: Intent? = null) =
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

    private fun query(q: String, isVideo: Boolean) =
        Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("query", q).putExtra("isVideo", isVideo)

    /**
     * Gets page 0's fragment by calling the adapter's createFragment directly and casting it to
     * SearchResultFragment.
     */
    private fun SearchActivity.page() =
        (mDataBinding.viewPager.adapter as FragmentStateAdapter).createFragment(0) as SearchResultFragment

    private fun SearchActivity.titles() = page().titles()

    private fun SearchActivity.chips() = (0 until mDataBinding.historyLayout.childCount)
        .map { (mDataBinding.historyLayout.getChildAt(it) as TextView).text.toString() }

    /**
     * The raw stored history string; the "null" default is returned only when the key was never
     * written.
     */
    private fun stored() = PreferenceStore.get("MMKY_KEY_HISTORY", "null")

    @Test
    fun submitAndTabSwitchSearchByTabTypeAndBackReturnsToHistoryThenCloses() {
        val a = start()
        // Submitting "a" on the first tab shows type 2 results and hides the history.
        a.mDataBinding.sv.setQuery("a", true)
        server.waitFor { a.titles() == type2 }
        assertEquals(View.VISIBLE, a.mDataBinding.groupSearchResult.visibility)
        assertEquals(View.GONE, a.mDataBinding.groupHistory.visibility)

        // Selecting the second tab reruns the search with type 1.
        a.mDataBinding.tabLayout.getTabAt(1)!!.select()
        server.waitFor { a.titles() == type1 }
        a.mDataBinding.sv.setQuery("Rain", true)
        server.waitFor { a.titles() == listOf("Neon Rain") }
        // Submitting "a" again keeps one entry for it: stored newest first as ["a","Rain"], while
        // the chips read "Rain", "a".
        a.mDataBinding.sv.setQuery("a", true)
        assertEquals(listOf("Rain", "a"), a.chips())
        assertEquals("[\"a\",\"Rain\"]", stored())
        // A new screen reads the same history back from PreferenceStore.
        val b = start()
        assertEquals(listOf("Rain", "a"), b.chips())
        assertEquals(0xFFF4F4F4.toInt(), (b.mDataBinding.searchBar.background as ColorDrawable).color)

        // The first back press leaves the results for the history; only the second one closes.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, a.mDataBinding.groupHistory.visibility)
        assertEquals(View.GONE, a.mDataBinding.groupSearchResult.visibility)
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun emptySubmitSearchesHintAndHistoryIsRestoredAndCleared() {
        val a = start()
        // Tapping search with an empty query searches the hint text and records it in history.
        a.mDataBinding.tvSearch.performClick()
        assertEquals("热门壁纸", a.page().requireArguments().getString("query"))
        assertEquals(listOf("热门壁纸"), a.chips())

        val b = start()
        assertEquals(listOf("热门壁纸"), b.chips())
        // Clearing removes the chips and stores an empty JSON array, which a new screen reads as
        // no history.
        b.mDataBinding.clearHistory.performClick()
        assertEquals(0, b.mDataBinding.historyLayout.childCount)
        assertEquals("[]", stored())
        assertEquals(emptyList<String>(), start().chips())

        // A 30-character query is cut to 25 characters.
        b.mDataBinding.sv.setQuery("x".repeat(30), false)
        assertEquals(25, b.mDataBinding.sv.query.length)
    }

    @Test
    fun queryExtraShowsResultsAtOnceByIsVideoAndHidesHistoryAndTabs() {
        // A query extra searches at once, shows the query as the title, and hides the history,
        // tabs and search bar.
        val a = start(query("a", true))
        server.waitFor { a.titles() == type2 }
        assertEquals(View.VISIBLE, a.mDataBinding.tvTitle.visibility)
        assertEquals("a", a.mDataBinding.tvTitle.text.toString())
        assertEquals(View.GONE, a.mDataBinding.groupHistory.visibility)
        assertEquals(View.GONE, a.mDataBinding.tabLayout.visibility)
        assertEquals(View.GONE, a.mDataBinding.searchBar.visibility)

        ((a.page().view as ScrollView).getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        // Tapping the second result opens VideoBrowseActivity at index 1, marked as coming from
        // search.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(VideoBrowseActivity::class.java.name, started.component?.className)
        assertEquals(1, started.getIntExtra("GOTO_VIDEO_INDEX_KEY", -1))
        assertTrue(started.getBooleanExtra("FROM_SEARCH", false))
        // With a query extra, one back press closes the screen.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)

        // isVideo false searches type 1.
        val b = start(query("a", false))
        server.waitFor { b.titles() == type1 }
    }
}
