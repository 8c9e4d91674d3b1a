package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivitySmsLoginBinding
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.ApiService
import unnamed.AppConfig
import unnamed.NetUtils

/** SMS code login: the server sends a code to the phone, then trades phone + code for a token. */
class SmsLoginActivity : BaseActivity<BaseViewModel<*>, ActivitySmsLoginBinding>() {
    override fun getLayoutId() = R.layout.activity_sms_login

    override fun initView() {
        mDataBinding.tvSendCode.setOnClickListener {
            callWithPhone({ sendSmsCode(it) }) { showToast("验证码已发送") }
        }
        mDataBinding.tvLogin.setOnClickListener {
            callWithPhone({ smsLogin(it + ("code" to mDataBinding.etCode.text.toString())) }) {
                AppConfig.getInstance().loginByToken(it.token)
                finish()
            }
        }
    }

    override fun initDataObserver() {}

    /** Runs [call] with the phone entered; an empty phone or a refusal is toasted. */
    private fun <T> callWithPhone(call: suspend ApiService.(Map<String, String>) -> ApiResponse<T>, onSuccess: (T) -> Unit) {
        val phone = mDataBinding.etPhone.text.toString()
        if (phone.isEmpty()) return showToast("请输入手机号")
        launch {
            val result = NetUtils.request { NetUtils.api().call(mapOf("phone" to phone)) }
            NetUtils.onSuccess(result, onSuccess)
            NetUtils.onFailure(result)
        }
    }
}
