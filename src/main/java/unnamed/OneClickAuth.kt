package unnamed

import android.content.Context
import android.view.View
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import org.json.JSONObject

/**
 * One-click phone login over the carrier SDK. A token with code 600000 logs in through
 * AppConfig; a failed request runs the failure callbacks and then checkLogin's fallback.
 */
object OneClickAuth {
    private lateinit var helper: PhoneNumberAuthHelper
    private var onGetTokenFailure: (String) -> Unit = {}
    private var onFailure: () -> Unit = {}
    private var fallback: () -> Unit = {}

    private val listener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String?) {
            val tokenRet = TokenRet.fromJson(ret ?: return)
            if (tokenRet.code == "600000") {
                helper.quitLoginPage()
                AppConfig.instance.loginByToken(tokenRet.token ?: "")
            }
        }

        override fun onTokenFailed(ret: String?) {
            onGetTokenFailure(ret ?: "")
            onFailure()
            fallback()
        }
    }

    /**
     * [onLoginClick] runs on the SDK's "other login" link (700001), [onPrivacyDenied] on a login
     * button click (700002) with the privacy box unticked.
     */
    fun setup(
        ctx: Context,
        authSecret: String,
        onGetTokenFailure: (String) -> Unit,
        onPrivacyDenied: () -> Unit,
        onLoginClick: () -> Unit,
    ) {
        this.onGetTokenFailure = onGetTokenFailure
        helper = PhoneNumberAuthHelper.getInstance(ctx, listener)
        helper.setAuthSDKInfo(authSecret)
        helper.setUIClickListener { code, _, json ->
            when (code) {
                "700001" -> onLoginClick()
                "700002" -> if (!JSONObject(json ?: "{}").optBoolean("isChecked")) onPrivacyDenied()
            }
        }
    }

    fun setUiConfig(cfg: AuthUIConfig) {
        helper.setAuthUIConfig(cfg)
    }

    fun setFailureHandler(ctx: Context, cb: () -> Unit) {
        onFailure = cb
    }

    /** Adds [config]'s view to the auth page; a tap on [clickView] closes the page and runs [onClick]. */
    fun addRegisterView(config: AuthRegisterViewConfig, clickView: View, onClick: () -> Unit) {
        helper.addAuthRegistViewConfig("other_login", config)
        clickView.setOnClickListener {
            helper.quitLoginPage()
            onClick()
        }
    }

    /** Asks the SDK for a login token; [fallback] runs when none can be had. */
    fun checkLogin(ctx: Context, fallback: () -> Unit) {
        this.fallback = fallback
        // Another screen may have taken the SDK's answers since setup.
        PhoneNumberAuthHelper.getInstance(ctx, listener).getLoginToken(ctx, 5000)
    }
}
