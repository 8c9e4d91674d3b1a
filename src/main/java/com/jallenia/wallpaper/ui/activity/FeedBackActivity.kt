/*
 * Checks the text locally before making one network call; only success closes the screen, and a
 * failure goes to NetUtils.onFailure with the screen left open and the text kept.
 */
package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.launch
import unnamed.NetUtils

/** Feedback: sends the text to the server, thanks the user and closes. */
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        mDataBinding.btnSend.setOnClickListener {
            val content = mDataBinding.etContent.text.toString().trim()
            // Whitespace-only input counts as empty, since the text was trimmed first.
            if (content.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            // Runs on the activity's MainScope, which is cancelled in onDestroy, so a pending
            // request ends with the screen.
            launch {
                val result = NetUtils.request { NetUtils.api().feedback(mapOf("content" to content)) }
                NetUtils.onSuccess(result) {
                    showToast("感谢您的反馈")
                    finish()
                }
                NetUtils.onFailure(result)
            }
        }
    }

    override fun initDataObserver() {}
}
