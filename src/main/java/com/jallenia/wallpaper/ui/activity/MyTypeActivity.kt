package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMyTypeBinding
import com.jallenia.wallpaper.db.LocalDb
import com.jallenia.wallpaper.model.VideoRecord
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.NetUtils
import unnamed.dp

/**
 * The user's own list of one type (extra "type"): 2 collects (from the server), 3 downloads,
 * 4 history (from LocalDb). Tapping an item opens the list in VideoBrowseActivity at its index.
 */
class MyTypeActivity : BaseActivity<BaseViewModel<*>, ActivityMyTypeBinding>() {
    override fun getLayoutId() = R.layout.activity_my_type

    override fun initView() {
        when (val type = intent.getIntExtra("type", 0)) {
            2 -> launch {
                val result = NetUtils.request {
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
        if (records.isEmpty()) addRow("暂无内容")
        records.forEachIndexed { index, record ->
            addRow(record.title ?: record.videoUrl).setOnClickListener {
                VideoBrowseActivity.start(
                    this,
                    records.map { r -> r.videoUrl }.toTypedArray(),
                    records.map { r -> r.coverUrl }.toTypedArray(),
                    records.map { r -> r.id.toString() }.toTypedArray(),
                    index,
                    fromHistory = fromHistory
                )
            }
        }
    }

    private fun addRow(text: String): TextView {
        val row = TextView(this)
        row.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        row.text = text
        mDataBinding.list.addView(row)
        return row
    }

    override fun initDataObserver() {}

    companion object {
        fun start(activity: AppCompatActivity, type: Int) {
            activity.startActivity(Intent(activity, MyTypeActivity::class.java).putExtra("type", type))
        }
    }
}
