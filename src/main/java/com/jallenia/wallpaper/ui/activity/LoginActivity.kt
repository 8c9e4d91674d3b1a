/*
 * Login screen offering a one-tap phone-number login through PhoneNumberAuthHelper, a login
 * through WechatLoginHelper, and a switch to SmsLoginActivity. initView configures the SDK's
 * authorization page first, then creates the helper and wires the clicks. The ivWxLogin and
 * loginBtnOther handlers both refuse to proceed until the agreement text view has been toggled to
 * selected. The activity is itself the TokenResultListener, so a token result with the expected
 * code logs in through AppConfig and finishes, while any failure hands over to SMS login. A
 * LoginEvent delivered on the main thread also closes the screen.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.ActivityLoginBinding
import com.jallenia.wallpaper.event.LoginEvent
import com.didichuxing.doraemonkit.util.ToastUtils
import com.hnfywallpaper.pick.R
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.AppLogger
import unnamed.ProtocolUrls
import unnamed.WechatLoginHelper
import unnamed.clickWithDebounce
import unnamed.span
import unnamed.text

class LoginActivity : BaseActivity<BaseViewModel<*>, ActivityLoginBinding>(),TokenResultListener {

    /**
     * Lazy, so the SDK instance is created on first use in configureAuthUi rather than during
     * construction. The activity is passed both as the context and as the token listener.
     */
    private val authHelperLazy = lazy { PhoneNumberAuthHelper.getInstance(this, this) }

    private val authHelper: PhoneNumberAuthHelper by authHelperLazy

    override fun statusBarView()= mDataBinding.toolbar.vStatusBar

    override fun getLayoutId() = R.layout.activity_login

    override fun initDataObserver() {}

    override fun initView() {
        configureAuthUi()

        // Assigned before initClickEvent wires ivWxLogin, whose handler reads it through a
        // null-safe call.
        loginHelper = WechatLoginHelper()
        initClickEvent()


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        finish()
    }
    private fun initClickEvent() {
        mDataBinding.toolbar.title.text = ""
        mDataBinding.toolbar.back.setOnClickListener { onCloseClick(it) }
        // Builds the agreement text with two clickable spans, each opening WebViewActivity with
        // its protocol address in the "url" extra.
        mDataBinding.checkBox.text = span {
            text("我已同意")
            span("《用户使用协议》") {
                textColor(Color.parseColor("#FF0A84FF"))
                onClick {
                    val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                    intent.putExtra("url",ProtocolUrls.userAgreementUrl())
                    startActivity(intent)
                }
            }
            text("和")
            span("《隐私政策》") {
                textColor(Color.parseColor("#FF0A84FF"))
                onClick {
                    val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                    intent.putExtra("url",ProtocolUrls.privacyPolicyUrl())
                    startActivity(intent)
                }
            }
        }.build()
        // The agreement state is the view's isSelected flag, flipped on each tap and read by both
        // login buttons.
        mDataBinding.checkBox.setOnClickListener {
            onAgreementCheckClick(it)
        }
        // LinkMovementMethod lets the clickable spans receive taps. A highlight color of 0 is
        // fully transparent, so no tint shows when a link is pressed.
        mDataBinding.checkBox.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.checkBox.highlightColor = 0
        mDataBinding.ivWxLogin.clickWithDebounce(200L) {
            if (!mDataBinding.checkBox.isSelected) {
                ToastUtils.Lw48("请先勾选同意相关协议")
            } else {
                loginHelper?.requestLogin("login")
            }
        }
        mDataBinding.txtSmsLogin.setOnClickListener { onSmsLoginClick(it) }

        mDataBinding.loginBtnOther.setOnClickListener {
            onLoginButtonClick(it)
        }

    }

    /** close */
    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun onAgreementCheckClick(it: View?) {
        mDataBinding.checkBox.isSelected = !mDataBinding.checkBox.isSelected
    }

    override fun onTokenSuccess(token: String?) {
        // A null result string is dropped without logging.
        token ?: return
        AppLogger.log("一键登录", "唤起授权页成功")
        val tokenRet = TokenRet.fromJson(token)

        // Only when the parsed code equals "600000" does it close the SDK page, log in with the
        // token (an empty string if the token is null) and finish. Any other code leaves both
        // screens open.
        if ("600000" == tokenRet?.code) {
            authHelper.quitLoginPage()
            AppConfig.getInstance().loginByToken(tokenRet?.token?:"")
            finish()
        }
    }

    /**
     * Every failure, whatever its code, replaces this screen with SmsLoginActivity.
     */
    override fun onTokenFailed(code: String?) {
        startActivity(Intent(this, SmsLoginActivity::class.java))
        finish()
    }
    override fun regEvent() = true
    private var loginHelper: WechatLoginHelper? = null

    private fun configureAuthUi() {
        // 设置AuthSDK信息
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")

        val carrierProtocolClause_url = ProtocolUrls.userAgreementUrl()
        val carrierProtocolClause_name = "《服务协议》"
        val privacyTermClause_url = ProtocolUrls.privacyPolicyUrl()
        val privacyTermClause_name = "《隐私条款》"

        // The vertical offsets stack the page from top to bottom: the number field at 240, the
        // login button at 336, the other-method link at 396 and the privacy row at 480.
        val authUIConfig = AuthUIConfig.Builder()
            // 页面特性设置
            .setAppPrivacyOne(carrierProtocolClause_name, carrierProtocolClause_url)  // 添加服务协议
            .setAppPrivacyTwo(privacyTermClause_name, privacyTermClause_url)  // 添加隐私条款
            .setUncheckedImgPath("selector_denied")  // 未选中按钮图片
            .setCheckedImgPath("selector_agreen")  // 选中按钮图片
            .setPrivacyOffsetY(480)  // 隐私栏纵向偏移
            .setNavHidden(true)  // 顶部导航栏隐藏
            .setLogoHidden(false)  // LOGO隐藏
            .setLogoImgPath("icon_app_logo")  // LOGO图片
            .setLogoWidth(136)  // LOGO宽度
            .setLogoHeight(136)  // LOGO高度
            .setSloganHidden(true)  // 标语隐藏
            .setSwitchAccHidden(false)  // 切换到其他登录方式隐藏
            .setSwitchOffsetY(396)  // 切换到其他登录方式按钮纵向偏移
            .setPrivacyState(false)  // 隐私栏单选框默认状态
            .setCheckboxHidden(false)  // 勾选框隐藏
            .setCheckBoxHeight(20)  // 勾选框大小
            .setCheckBoxWidth(20)  // 勾选框大小
            .setLogBtnWidth(260)  // 登录按钮宽度
            .setLogBtnHeight(46)  // 登录按钮高度
            .setLogBtnBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.shape_login))  // 登录按钮背景
            .setLogBtnOffsetY(336)  // 登录按钮纵向偏移
            .setLightColor(true)  // 状态栏浅色模式
            .setStatusBarColor(Color.TRANSPARENT)  // 状态栏透明
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)  // 状态栏全屏
            .setWebNavTextSize(20)  // 协议页导航栏文字大小
            .setNumberSize(28)  // 手机掩码字体大小
            .setNumberColor(Color.parseColor("#333333"))  // 手机掩码颜色
            .setNumFieldOffsetY(240)  // 掩码框纵向偏移
            .setVendorPrivacyPrefix("《")  // 协议页面的名称的前缀符号
            .setVendorPrivacySuffix("》")  // 协议页面的名称的后缀符号
            .setPageBackgroundPath("bg_white")  //页面背景
            .create()

        // Set here, before any getLoginToken call can open the page, because initView calls this
        // method first.
        authHelper.setAuthUIConfig(authUIConfig)

        authHelper.setUIClickListener { code, context, jsonObj -> onAuthUiEvent(code, context, jsonObj) }
    }

    private fun onAuthUiEvent(code: String?, context: Context?, jsonObject: String?) {
        // Only "700001" is handled, opening SmsLoginActivity without finishing this screen; other
        // codes are ignored.
        when (code) {
            "700001" -> {
                startActivity(Intent(this@LoginActivity, SmsLoginActivity::class.java))
            }
        }
    }

    /**
     * Unlike the SDK-page route, this path finishes the login screen.
     */
    private fun onSmsLoginClick(view: View) {
        startActivity(Intent(this@LoginActivity, SmsLoginActivity::class.java))
        finish()
    }
    // 一键登录按钮点击事件调用
    private fun onLoginButtonClick(view: View?) {
        if (!mDataBinding.checkBox.isSelected) {
            ToastUtils.Lw48("请先勾选同意相关协议")
        } else {
            // Calls checkEnvAvailable(2) and then getLoginToken with 5000 as its timeout. The
            // outcome arrives in onTokenSuccess or onTokenFailed because this activity is the
            // registered listener.
            authHelper.checkEnvAvailable(2)
            authHelper.getLoginToken(this, 5000)
        }

    }
}
