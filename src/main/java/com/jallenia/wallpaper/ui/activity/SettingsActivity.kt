package com.jallenia.wallpaper.ui.activity

import android.text.TextUtils
import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentSettingsBinding
import unnamed.AppConfig

/** Account settings: the nickname and logout. */
class SettingsActivity : BaseActivity<BaseViewModel<*>, FragmentSettingsBinding>() {
    override fun getLayoutId() = R.layout.fragment_settings

    override fun initView() {
        // As on the user tab: an account without a nickname is 用户.
        mDataBinding.tvNickname.text = AppConfig.account().userInfo()
            ?.let { if (TextUtils.isEmpty(it.nickname)) "用户" else it.nickname.trim() }
        mDataBinding.btnLogout.setOnClickListener {
            AppConfig.instance.logout()
            finish()
        }
    }

    override fun initDataObserver() {}
}
