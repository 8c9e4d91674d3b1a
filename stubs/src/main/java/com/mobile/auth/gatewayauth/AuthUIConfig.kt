// Stands in for the one-click phone login SDK's auth page config; there is no auth page, so the
// builder keeps nothing.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

/**
 * Every setter ignores its argument and returns the same builder so calls can chain, and create
 * returns a new empty AuthUIConfig, unlike the SDK, whose config carries the settings.
 */
class AuthUIConfig {
    class Builder {
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun setAppPrivacyColor(baseColor: Int, protocolColor: Int) = this
        fun setUncheckedImgPath(path: String) = this
        fun setCheckedImgPath(path: String) = this
        fun setPrivacyOffsetY(y: Int) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setNavHidden(hidden: Boolean) = this
        fun setLogoHidden(hidden: Boolean) = this
        fun setLogoImgPath(path: String) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun setSloganHidden(hidden: Boolean) = this
        fun setSwitchAccHidden(hidden: Boolean) = this
        fun setSwitchAccText(text: String) = this
        fun setSwitchOffsetY(y: Int) = this
        fun setCheckboxHidden(hidden: Boolean) = this
        fun setCheckBoxHeight(height: Int) = this
        fun setCheckBoxWidth(width: Int) = this
        fun setLogBtnText(text: String) = this
        fun setLogBtnTextColor(color: Int) = this
        fun setLogBtnWidth(width: Int) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = this
        fun setLogBtnOffsetY(y: Int) = this
        fun setLightColor(light: Boolean) = this
        fun setStatusBarColor(color: Int) = this
        fun setStatusBarUIFlag(flag: Int) = this
        fun setWebNavTextSize(size: Int) = this
        fun setNumberSize(size: Int) = this
        fun setNumberColor(color: Int) = this
        fun setNumFieldOffsetY(y: Int) = this
        fun setVendorPrivacyPrefix(prefix: String) = this
        fun setVendorPrivacySuffix(suffix: String) = this
        fun setPageBackgroundPath(path: String) = this
        fun create() = AuthUIConfig()
    }
}
