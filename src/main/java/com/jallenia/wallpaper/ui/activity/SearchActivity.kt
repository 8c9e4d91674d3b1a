/*
 * Runs a search screen that lets the user pick a term from the search box, its hint or a history
 * chip, and shows results by rebuilding a ViewPager2 with a single SearchResultFragment for the
 * chosen type. When started with a "query" extra, it hides the search bar and tabs and loads that
 * query straight away. Otherwise it wires the listeners, restores saved history chips and builds
 * the tabs. Each new term joins the insertion-ordered history set, gets a chip at index 0 of
 * historyLayout, and is persisted after trimming; chips and set entries must stay in matching
 * order. Back returns from results to history, except in the "query" mode, where it closes the
 * screen.
 */
package com.jallenia.wallpaper.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMainSearchBinding
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.model.TabItemModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.hnfywallpaper.pick.R
import unnamed.AppLogger
import unnamed.DensityUtils
import unnamed.JsonUtils
import unnamed.KeyboardUtils
import unnamed.PreferenceStore
import unnamed.SearchConfig
import unnamed.dp

class SearchActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainSearchBinding>() {
    /**
     * Replaced with a new instance on every loadResults call.
     */
    private lateinit var viewPager2Adapter: ViewPager2Adapter
    /**
     * Holds at most one fragment at a time; it stays uninitialized until the first loadResults,
     * which checks for that.
     */
    private lateinit var tabItemList: MutableList<Fragment>
    /**
     * Set only when the intent carries a "query" extra; it makes back close the screen even while
     * results are visible.
     */
    private var launchedWithQuery = false
    /**
     * Preference key under which the history set is stored as JSON.
     */
    private val historyKey = "MMKY_KEY_HISTORY"
    /**
     * Lazy, so the limit is read on the first persistHistory call.
     */
    private val historyLimit by lazy { SearchConfig.historyLimit() }
    /**
     * mutableSetOf keeps insertion order, so first() is the oldest term. add returns false for a
     * duplicate, which keeps repeated searches from adding another chip or a write.
     */
    private val history = mutableSetOf<String>()
    /**
     * The order must match the tabs added in setupTabs, because the selected tab position indexes
     * this list to get the type passed to the fragment.
     */
    private val tabItems = listOf(
        TabItemModel("动态壁纸", 2),
        TabItemModel("壁纸", 1),
        TabItemModel("组图", 3),
        TabItemModel("头像", 4),
        TabItemModel("表情包", 5)
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_main_search
    }

    override fun initDataObserver() {

    }

    @SuppressLint("CutPasteId")
    override fun initView() {
        // Assigning filters replaces any existing ones on the inner text field and caps input at
        // 25 characters. If the view lookup fails, this is logged and the rest of setup goes on.
        try {
            mDataBinding.sv.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text).filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(25))
        } catch (e: Exception) {
            AppLogger.log("设置字符max失败")
            e.printStackTrace()
        }
        // The callback is always enabled, so every back press goes through navigateBack.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        mDataBinding.sv.findViewById<View>(com.jallenia.ad.R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        mDataBinding.sv.findViewById<View>(com.jallenia.ad.R.id.submit_area)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        // Assumes the TabLayout's first child is the LinearLayout strip that holds the tab views;
        // the dividers are drawn between tabs.
        val tabStrip = mDataBinding.tabLayout.getChildAt(0) as LinearLayout
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        tabStrip.dividerDrawable =
            ContextCompat.getDrawable(this, com.jallenia.tools.R.drawable.divider_search_tab)
        tabStrip.dividerPadding = DensityUtils.dp2px(15.0f)
        val searchText =
            mDataBinding.sv.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
        searchText.textSize = 14f
        searchText.setTextColor(Color.parseColor("#000000"))
        searchText.setHintTextColor(Color.parseColor("#969696"))
        val query = intent.getStringExtra("query")
        if (query != null) {
            launchedWithQuery = true
            showSearchResults()

            // No query listener is registered in this branch, so submitting here only sets the
            // text; results come from the explicit loadResults call below.
            mDataBinding.sv.setQuery(query, true)
            mDataBinding.tvTitle.visibility = View.VISIBLE
            mDataBinding.tvTitle.text = query
            mDataBinding.tvSearch.visibility = View.GONE
            mDataBinding.searchBar.visibility = View.GONE
            mDataBinding.tabLayout.visibility = View.GONE
            mDataBinding.contentLayout.setPadding(0, 30.dp, 0, 0)
            val params = mDataBinding.tabLayout.layoutParams
            params.height = 1
            mDataBinding.tabLayout.layoutParams = params
            // The "isVideo" extra chooses type "2" when true and "1" otherwise, which are type
            // values also used in tabItems.
            if (intent.getBooleanExtra("isVideo", false)) {
                loadResults("2", query)
            } else {
                loadResults("1", query)
            }
        } else {
            mDataBinding.clearHistory.setOnClickListener { view -> onClearHistoryClick(this, view) }
            mDataBinding.tvSearch.setOnClickListener { view -> onSearchIconClick(this, view) }
            mDataBinding.sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // An empty submission falls back to the hint text as the search term. Either way,
                // a term that is new to the set gets a chip and is persisted before results load
                // for the selected tab.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    showSearchResults()
                    KeyboardUtils.hideKeyboard(this@SearchActivity)
                    if (query == null || query.isEmpty()) {
                        if (history.add(mDataBinding.sv.getQueryHint().toString())) {
                            mDataBinding.historyLayout.addView(
                                createHistoryChip(mDataBinding.sv.getQueryHint().toString()),
                                0
                            )
                            persistHistory(history)
                        }
                        // For example, with the second tab selected, position 1 maps to type 1,
                        // and the fragment receives (1, hint).
                        loadResults(
                            tabItems[mDataBinding.tabLayout.getSelectedTabPosition()].type.toString(),
                           mDataBinding.sv.getQueryHint().toString()
                        )
                    } else {
                        if (history.add(mDataBinding.sv.getQuery().toString())) {
                            mDataBinding.historyLayout.addView(
                                createHistoryChip(mDataBinding.sv.getQuery().toString()),
                                0
                            )
                            persistHistory(history)
                        }
                        loadResults(
                            tabItems[mDataBinding.tabLayout.getSelectedTabPosition()].type.toString(),query
                        )
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return true
                }
            })
            // History is restored before the tabs are built, so chips exist before any tab
            // selection can add more.
            restoreHistoryViews()
            setupTabs()
            registerKeyboardListener(mDataBinding.getRoot())
        }
    }

    /**
     * Detects the soft keyboard by comparing the bottom of the visible frame with the root's
     * height. For example, with a 2000px root and a visible bottom of 1200, the ratio is 0.6,
     * which is below 0.8, so the keyboard counts as up. isKeyUp is captured by the listener and
     * persists across layout passes, so focus is cleared only once, on the first pass after the
     * keyboard hides or focus leaves the search field.
     */
    fun registerKeyboardListener(v: View) {
        var isKeyUp = false
        // Drops focus from the search box once the soft keyboard has been hidden again
        v.viewTreeObserver.addOnGlobalLayoutListener {
            var currentFocusJavaName  = ""
            val currentFocus = this@SearchActivity.currentFocus
            if (currentFocus != null) {
                currentFocusJavaName =
                    currentFocus.javaClass.getName()
            }
            val rect = Rect()
            v.getWindowVisibleDisplayFrame(rect)
            val screenHeight = v.measuredHeight
            val ratio = rect.bottom * 1.0 / screenHeight
            // The class-name check matches SearchView's inner text field, so only a keyboard
            // opened for the search box sets the flag.
            if (ratio < 0.8 && currentFocusJavaName == "androidx.appcompat.widget.SearchView\$SearchAutoComplete") {
                if (!isKeyUp) {
                    isKeyUp = true
                }
            } else if (isKeyUp) {
                currentFocus?.clearFocus()
                mDataBinding.sv.clearFocus()
                isKeyUp = false
            }
        }
    }

    /**
     * Reads tabItemList at call time. Because that list is changed in place, loadResults makes a
     * new adapter so ViewPager2 does not keep the old page.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@SearchActivity) {
        override fun createFragment(position: Int): Fragment {
            return tabItemList.get(position)
        }

        override fun getItemCount(): Int {
            return tabItemList.size
        }
    }

    /**
     * Results go back to history only for a search typed on this screen; in the "query" mode, or
     * when history is already shown, the activity finishes.
     */
    private fun navigateBack() {
        if (launchedWithQuery) {
            finish()
        } else if (mDataBinding.groupSearchResult.visibility == View.VISIBLE) {
            showHistory()
        } else {
            finish()
        }
    }

    /**
     * The search bar is repainted only when shapeBuilder is non-null.
     */
    private fun showSearchResults() {
        mDataBinding.groupHistory.visibility = View.GONE
        mDataBinding.groupSearchResult.visibility = View.VISIBLE
        mDataBinding.searchBar.shapeBuilder?.solidColor(Color.WHITE)?.applyTo(mDataBinding.searchBar)
    }

    private fun showHistory() {
        mDataBinding.groupHistory.visibility = View.VISIBLE
        mDataBinding.groupSearchResult.visibility = View.GONE
        mDataBinding.searchBar.shapeBuilder?.solidColor(Color.parseColor("#FFF4F4F4"))
            ?.applyTo(mDataBinding.searchBar)
    }

    private fun restoreHistoryViews() {
        val saved = loadHistory()
        // An empty stored history leaves the in-memory set unchanged. Restored chips go to index 0
        // in the set's (oldest first) order, as new ones do, so the newest is shown first.
        if (saved.size > 0) {
            history.clear()
            history.addAll(saved)
            for (item in saved) {
                mDataBinding.historyLayout.addView(createHistoryChip(item), 0)
            }
        }
    }

    /**
     * The string "null" is the default returned for a missing key, so it marks that no history was
     * ever saved; otherwise the stored JSON is parsed into a set.
     */
    private fun loadHistory(): MutableSet<String> {
        val raw = PreferenceStore.get(historyKey, "null").toString()
        return if (raw != "null") {
            JsonUtils.fromJson(
                raw, object : TypeToken<MutableSet<String>>() {}.type
            )
        } else {
            mutableSetOf()
        }
    }

    /**
     * The parameter is what gets written, but trimming works on the history field. Callers pass
     * either that field or, when clearing, an empty set.
     */
    private fun persistHistory(mHistory: Set<String>) {
        // The oldest entries, and their chips at the end of the list, are dropped past the limit;
        // then the whole set is written.
        while (history.size > historyLimit) {
            // With a limit of 10 and an 11th new term, one pass drops the oldest term and the last
            // chip, leaving 10 of each.
            history.remove(history.first())
            mDataBinding.historyLayout.removeViewAt(mDataBinding.historyLayout.childCount - 1)
        }
        PreferenceStore.put(historyKey, JsonUtils.toJson(mHistory))
        refresh()
    }

    /**
     * Tabs are added before the selection listener is registered, so the automatic selection of
     * the first tab does not trigger a search.
     */
    private fun setupTabs() {
        for (item in tabItems) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(item.title))
        }
        mDataBinding.sv.setOnClickListener { view -> expandSearchView(this, view) }
        // Switching tabs repeats the search, falling back to the hint when nothing is typed
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Records history and loads results the same way as onQueryTextSubmit, using the
                // newly selected tab's type.
                if (mDataBinding.sv.getQuery() != null && mDataBinding.sv.getQuery().length != 0) {
                    if (history.add(mDataBinding.sv.getQuery().toString())) {
                        mDataBinding.historyLayout.addView(createHistoryChip(mDataBinding.sv.getQuery().toString()), 0)
                        persistHistory(history)
                    }
                    loadResults(
                        tabItems[mDataBinding.tabLayout.getSelectedTabPosition()].type.toString(),mDataBinding
                            .sv.getQuery().toString()
                    )
                } else {
                    if (history.add(mDataBinding.sv.getQueryHint().toString())) {
                        mDataBinding.historyLayout.addView(
                            createHistoryChip(mDataBinding.sv.getQueryHint().toString()),
                            0
                        )
                        persistHistory(history)
                    }
                    loadResults(
                        tabItems[mDataBinding.tabLayout.getSelectedTabPosition()].type.toString(),
                       mDataBinding.sv.getQueryHint().toString()
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Every call leaves tabItemList holding exactly one fragment. wallpaperType.toInt() throws on
     * a non-numeric string, but every caller passes a digit string taken from tabItems or the
     * literals "1" and "2".
     */
    private fun loadResults(wallpaperType: String, query: String) {
        if (this::tabItemList.isInitialized && tabItemList.size > 0) {
            tabItemList.clear()
        } else {
            tabItemList = ArrayList()
        }
        tabItemList.add(SearchResultFragment.newInstance(wallpaperType.toInt(), query))
        viewPager2Adapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = viewPager2Adapter
    }

    private fun createHistoryChip(history: String): TextView {
        // The chip is inflated with no parent, so its LinearLayout params are built here: 30dp
        // high with fixed margins.
        val chip = LayoutInflater.from(this).inflate(com.jallenia.tools.R.layout.textview_history, null) as TextView
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            30.dp
        )
        layoutParams.topMargin = DensityUtils.dp2px(6.5f)
        layoutParams.bottomMargin = DensityUtils.dp2px(6.5f)
        layoutParams.leftMargin = DensityUtils.dp2px(7f)
        layoutParams.rightMargin = DensityUtils.dp2px(7f)
        chip.layoutParams = layoutParams
        chip.text = history
        // Clicking a chip submits its term again through the search box.
        chip.setOnClickListener { view -> onHistoryItemClick(this, history, view) }
        return chip
    }

    /**
     * An empty box submits the hint as the query. setQuery with submit=true goes through
     * onQueryTextSubmit, which records the term and loads results.
     */
    private fun onSearchIconClick(activity: SearchActivity,view: View) {
        if (activity.mDataBinding.sv.getQuery().length == 0) {
            activity.mDataBinding.sv
                .setQuery(activity.mDataBinding.sv.getQueryHint(), true)
        } else {
            activity.mDataBinding.sv
                .setQuery(activity.mDataBinding.sv.getQuery(), true)
        }
    }

    /**
     * The query listener already switches to the results view on submit; the extra
     * showSearchResults call makes the same visibility change.
     */
    private fun onHistoryItemClick(activity: SearchActivity,history: String, view: View) {
        activity.mDataBinding.sv.setQuery(history, true)
        activity.showSearchResults()
    }

    /**
     * Clears the chips and the in-memory set, then overwrites the stored history with an empty
     * set.
     */
    private fun onClearHistoryClick(activity: SearchActivity,view: View) {
        activity.mDataBinding.historyLayout.removeAllViews()
        activity.history.clear()
        activity.persistHistory(mutableSetOf())
    }

    /**
     * Expands the SearchView from its icon form when it is clicked.
     */
    private fun expandSearchView(activity: SearchActivity,view: View) {
        activity.mDataBinding.sv.setIconified(false)
    }


}
