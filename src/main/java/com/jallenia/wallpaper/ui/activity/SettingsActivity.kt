package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentSettingsBinding
import unnamed.AppConfig

/** Account settings: the nickname and logout. */
class SettingsActivity : BaseActivity<BaseViewModel<*>, FragmentSettingsBinding>() {
    override fun getLayoutId() = R.layout.fragment_settings

    override fun initView() {
        mDataBinding.tvNickname.text = AppConfig.account().userInfo()?.nickname
        mDataBinding.btnLogout.setOnClickListener {
            AppConfig.instance.logout()
            finish()
        }
    }

    override fun initDataObserver() {}
}
