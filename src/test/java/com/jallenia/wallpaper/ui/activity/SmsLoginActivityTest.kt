/*
 * Walks the SMS login screen through its refusals and then a successful login against ServerRule:
 * an empty phone, an unregistered phone, a wrong code, and finally the code the server issued.
 * Toasts are awaited with server.waitFor because the answers arrive asynchronously. Login is
 * confirmed through AppConfig.account().
 */
package com.jallenia.wallpaper.ui.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.ServerRule

@RunWith(RobolectricTestRunner::class)
class SmsLoginActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun smsCodeLogsInWhileEmptyUnknownPhoneAndWrongCodeAreRefused() {
        val a = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get()
        val b = a.mDataBinding
        // Polls until the latest toast has the given text.
        fun toasted(text: String) = server.waitFor { ShadowToast.getTextOfLatestToast() == text }
        b.tvSendCode.performClick()
        toasted("请输入手机号")
        b.etPhone.setText("13900000000")
        b.tvSendCode.performClick()
        toasted("手机号未注册")
        b.etPhone.setText("13800000001")
        b.tvSendCode.performClick()
        toasted("验证码已发送")
        // Reads the code the server issued for this number; appending "0" makes a wrong code.
        val code = server.smsCode("13800000001")!!
        b.etCode.setText(code + "0")
        b.tvLogin.performClick()
        toasted("验证码错误")
        // A wrong code must neither close the screen nor log the user in.
        assertFalse(a.isFinishing || AppConfig.account().isLogin())

        b.etCode.setText(code)
        b.tvLogin.performClick()
        // With the right code, the screen closes once the account reports a login.
        server.waitFor { AppConfig.account().isLogin() }
        assertTrue(a.isFinishing)
        assertEquals("Alice", AppConfig.account().userInfo()?.nickname)
    }
}
