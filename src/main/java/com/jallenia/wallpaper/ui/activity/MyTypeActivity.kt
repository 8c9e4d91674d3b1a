/*
 * Chooses its source from the type extra: collects come over the network by token, while downloads
 * and history are read from the local database on the main thread. All of them are rendered into
 * one list through SearchResultFragment's row builder.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMyTypeBinding
import com.jallenia.wallpaper.db.LocalDb
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.model.VideoRecord
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.NetUtils

/**
 * The user's own list of one type (extra "type"): 2 collects (from the server), 3 downloads,
 * 4 history (from LocalDb). Tapping an item opens the list in VideoBrowseActivity at its index.
 */
class MyTypeActivity : BaseActivity<BaseViewModel<*>, ActivityMyTypeBinding>() {
    override fun getLayoutId() = R.layout.activity_my_type

    override fun initView() {
        // Any other type, including the default 0 when the extra is missing, shows nothing.
        when (intent.getIntExtra("type", 0)) {
            2 -> launch {
                val result = NetUtils.request {
                    // With no token saved, an empty string is sent in its place.
                    NetUtils.api().collectList(mapOf("token" to (AppConfig.instance.token ?: "")))
                }
                NetUtils.onSuccess(result) { showRecords(it.records, false) }
                NetUtils.onFailure(result)
            }
            3 -> showRecords(LocalDb.records(LocalDb.DOWNLOAD_LOG), false)
            4 -> showRecords(LocalDb.records(LocalDb.HISTORY), true)
        }
    }

    private fun showRecords(records: List<VideoRecord>, fromHistory: Boolean) {
        // An empty list gets a single placeholder row; showRecords then adds nothing, so the
        // placeholder stays alone.
        if (records.isEmpty()) SearchResultFragment.addRow(mDataBinding.list, "暂无内容")
        SearchResultFragment.showRecords(this, mDataBinding.list, records, fromHistory = fromHistory)
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Builds the intent with the type extra that initView reads.
         */
        fun start(activity: AppCompatActivity, type: Int) {
            activity.startActivity(Intent(activity, MyTypeActivity::class.java).putExtra("type", type))
        }
    }
}
