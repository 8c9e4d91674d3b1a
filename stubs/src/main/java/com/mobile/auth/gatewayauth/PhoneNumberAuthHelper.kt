// Stands in for the one-click phone login SDK (carrier sign-in service): there is no carrier
// network here, so every token request fails.
package com.mobile.auth.gatewayauth

import android.content.Context

interface TokenResultListener {
    fun onTokenSuccess(ret: String?)
    fun onTokenFailed(ret: String?)
}

fun interface AuthUIControlClickListener {
    fun onClick(code: String?, context: Context?, jsonString: String?)
}

class PhoneNumberAuthHelper private constructor() {
    private var tokenListener: TokenResultListener? = null

    /** The auth page's click listener; there is no page here, so it is never called. */
    private var uiClickListener: AuthUIControlClickListener? = null

    fun setAuthSDKInfo(secret: String?) {}

    fun setAuthUIConfig(config: AuthUIConfig) {}

    fun setUIClickListener(listener: AuthUIControlClickListener) {
        uiClickListener = listener
    }

    fun addAuthRegistViewConfig(viewId: String, config: AuthRegisterViewConfig) {}

    fun quitLoginPage() {}

    /** The environment is checked by getLoginToken itself. */
    fun checkEnvAvailable(type: Int) {}

    fun getLoginToken(context: Context, timeout: Int) {
        tokenListener?.onTokenFailed("""{"code":"600008","msg":"蜂窝网络未开启"}""")
    }

    companion object {
        private val instance = PhoneNumberAuthHelper()

        /** One helper for the app; each call hands it the listener for the next answers. */
        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener): PhoneNumberAuthHelper {
            instance.tokenListener = listener
            return instance
        }
    }
}
