package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityAboutUsBinding

/** About the app; a plain page here. */
class AboutUsActivity : BaseActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    override fun getLayoutId() = R.layout.activity_about_us

    override fun initView() {}

    override fun initDataObserver() {}
}
