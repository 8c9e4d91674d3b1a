package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityFeedbackBinding

/** Feedback; a plain page here. */
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {}

    override fun initDataObserver() {}
}
