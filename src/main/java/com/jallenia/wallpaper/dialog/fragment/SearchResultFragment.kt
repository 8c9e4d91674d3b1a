/*
 * Fetches the first page of search results for the type and keyword in its arguments and lists
 * them as tappable text rows. The companion holds the listing code, which MyTypeActivity also uses
 * for its own records, and the factory that packs the arguments. The request runs in the view's
 * lifecycle scope, so it is cancelled when the view is destroyed.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jallenia.wallpaper.model.VideoRecord
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import kotlinx.coroutines.launch
import unnamed.NetUtils
import unnamed.dp

/**
 * One page of search results: the titles the server returns for a type and a keyword. Tapping a
 * title opens the results in VideoBrowseActivity at that index.
 */
open class SearchResultFragment : Fragment() {
    /**
     * Holds the rows; it is made in onCreateView and wrapped in a scroll view.
     */
    private lateinit var list: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(requireContext())
        scroll.addView(list)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Query strings as the API takes them; a missing query becomes an empty keyword, and only
        // page 1 of size 20 is asked for.
        val params = mapOf(
            "type" to args.getInt("type").toString(),
            "keyword" to args.getString("query", ""),
            "pageNo" to "1",
            "pageSize" to "20"
        )
        viewLifecycleOwner.lifecycleScope.launch {
            val result = NetUtils.request { NetUtils.api().search(params) }
            NetUtils.onSuccess(result) {
                showRecords(requireActivity() as AppCompatActivity, list, it.records, fromSearch = true)
            }
            NetUtils.onFailure(result)
        }
    }

    companion object {
        /**
         * Adds a row per record to [list] (its title, else its URL); tapping one opens the records
         * in VideoBrowseActivity at that index.
         */
        fun showRecords(
            activity: AppCompatActivity,
            list: LinearLayout,
            records: List<VideoRecord>,
            fromSearch: Boolean = false,
            fromHistory: Boolean = false
        ) {
            // Each row's listener captures the whole list, so tapping row 2 of 5 opens all five
            // with start index 2.
            records.forEachIndexed { index, record ->
                addRow(list, record.title ?: record.videoUrl).setOnClickListener {
                    // The three arrays are built in the same record order, so entry i of each
                    // belongs to record i.
                    VideoBrowseActivity.start(
                        activity,
                        records.map { r -> r.videoUrl }.toTypedArray(),
                        records.map { r -> r.coverUrl }.toTypedArray(),
                        records.map { r -> r.id.toString() }.toTypedArray(),
                        index,
                        fromSearch = fromSearch,
                        fromHistory = fromHistory
                    )
                }
            }
        }

        /**
         * Adds a padded text row to the end of the list and returns it so a click listener can be
         * set.
         */
        fun addRow(list: LinearLayout, text: String): TextView {
            val row = TextView(list.context)
            row.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
            row.text = text
            list.addView(row)
            return row
        }

        /**
         * A factory, so the system can recreate the fragment with the same arguments.
         */
        fun newInstance(type: Int, query: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = args(type, query)
            return fragment
        }

        /** The arguments of a page of [type]'s records matching [query]; an empty one gives all. */
        fun args(type: Int, query: String): Bundle {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("query", query)
            return args
        }
    }
}
