package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivitySmsLoginBinding

/** SMS code login; a plain page here. */
class SmsLoginActivity : BaseActivity<BaseViewModel<*>, ActivitySmsLoginBinding>() {
    override fun getLayoutId() = R.layout.activity_sms_login

    override fun initView() {}

    override fun initDataObserver() {}
}
