package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentSettingsBinding

/** Account settings; a plain page here. */
class SettingsActivity : BaseActivity<BaseViewModel<*>, FragmentSettingsBinding>() {
    override fun getLayoutId() = R.layout.fragment_settings

    override fun initView() {}

    override fun initDataObserver() {}
}
