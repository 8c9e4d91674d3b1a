package com.jallenia.wallpaper.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.jallenia.base.view.activity.WebViewActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.ServerRule
import unnamed.ProtocolUrls
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun start() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun untickedButtonsToastTickedWechatSendsAndOneClickFallsBackToSms() {
        val a = start()
        a.mDataBinding.ivWxLogin.performClick()
        assertEquals("请先勾选同意相关协议", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        a.mDataBinding.loginBtnOther.performClick()
        assertEquals("请先勾选同意相关协议", ShadowToast.getTextOfLatestToast())
        assertNull(a.started())

        a.mDataBinding.checkBox.performClick()
        ShadowToast.reset()
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        a.mDataBinding.ivWxLogin.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        // No WeChat app here: the SDK logs that the request it sent had no taker.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") })
        a.mDataBinding.loginBtnOther.performClick()
        assertEquals(SmsLoginActivity::class.java.name, a.started().component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun tokenAnswerLogsInThroughServerAndLoginEventClosesOtherScreen() {
        val other = start()
        val a = start()
        a.onTokenSuccess("""{"code":"600000","token":"token-alice"}""")
        assertTrue(a.isFinishing)
        repeat(50) {
            if (!other.isFinishing) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(other.isFinishing)
        assertTrue(AppConfig.account().isLogin())
        assertEquals("Alice", AppConfig.account().userInfo()?.nickname)
    }

    @Test
    fun smsEntriesAndAgreementLinksOpenTheirPages() {
        val a = start()
        PhoneNumberAuthHelper.getInstance(a, a).uiClickListener!!.onClick("700001", a, "{}")
        assertEquals(SmsLoginActivity::class.java.name, a.started().component?.className)
        assertFalse(a.isFinishing)

        val text = a.mDataBinding.checkBox.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        listOf(ProtocolUrls.userAgreementUrl(), ProtocolUrls.privacyPolicyUrl()).forEachIndexed { i, url ->
            links[i].onClick(a.mDataBinding.checkBox)
            val intent = a.started()
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            assertEquals(url, intent.getStringExtra("url"))
        }

        a.mDataBinding.txtSmsLogin.performClick()
        assertEquals(SmsLoginActivity::class.java.name, a.started().component?.className)
        assertTrue(a.isFinishing)
    }
}
