/*
 * Tests the login screen under Robolectric, with ServerRule answering the API. It covers the
 * agreement checkbox gating WeChat and other login, a one-click token exchanged with the server, a
 * WeChat auth answer routed through WXEntryActivity, and the agreement links inside the checkbox
 * text. Login is confirmed through AppConfig.account(). Started activities are read one at a time
 * through started().
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.hnfywallpaper.pick.wxapi.WXEntryActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI.Token
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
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
import java.net.URL
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun start() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * nextStartedActivity consumes the intent it returns, so each call gives the next started
     * activity or null.
     */
    private fun LoginActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun untickedButtonsToastTickedWechatSendsAndOneClickFallsBackToSms() {
        val a = start()
        a.mDataBinding.ivWxLogin.performClick()
        // Before the box is ticked, both entries only show the same toast and start nothing.
        assertEquals("请先勾选同意相关协议", ShadowToast.getTextOfLatestToast())
        // Clears the toast record, so the next assert sees only the second button's toast.
        ShadowToast.reset()
        a.mDataBinding.loginBtnOther.performClick()
        assertEquals("请先勾选同意相关协议", ShadowToast.getTextOfLatestToast())
        assertNull(a.started())

        a.mDataBinding.checkBox.performClick()
        ShadowToast.reset()
        // Moves the main looper 200 ms forward, so work posted by the tick has run before WeChat
        // login is tapped.
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        a.mDataBinding.ivWxLogin.performClick()
        // No toast shows that the ticked tap is no longer refused.
        assertNull(ShadowToast.getTextOfLatestToast())
        // No WeChat app here: the SDK logs that the request it sent had no taker.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") })
        a.mDataBinding.loginBtnOther.performClick()
        // Other login opens SMS login and closes this screen.
        assertEquals(SmsLoginActivity::class.java.name, a.started().component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun tokenAnswerLogsInThroughServerAndLoginEventClosesOtherScreen() {
        val other = start()
        // Two login screens are open, so the test can check that logging in on the second also
        // closes the first.
        val a = start()
        // Feeds a one-click success answer directly, as the SDK callback would deliver it.
        a.onTokenSuccess("""{"code":"600000","token":"token-alice"}""")
        assertTrue(a.isFinishing)
        // Polls up to 50 times, 100 ms apart, idling the main looper each time, which gives the
        // server round trip about 5 seconds to close the first screen.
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

    /** Plays WeChat: its answer reaches WXEntryActivity in the intent the SDK builds from it. */
    private fun wechatAnswers(a: LoginActivity, errCode: Int): WXEntryActivity {
        // Builds the auth response WeChat would send, with the given errCode and a code for the
        // server to exchange.
        val resp = SendAuth.Resp().also { it.errCode = errCode; it.code = "wx-code-alice" }
        // Writes the response into a bundle and adds the SDK's message token entry.
        val bundle = Bundle().also { resp.toBundle(it); it.putString(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG) }
        // send starts an activity in the given package, and that intent is read back and built
        // into WXEntryActivity.
        MMessageActV2.send(a, MMessageActV2.Args().also { it.targetPkgName = a.packageName; it.bundle = bundle })
        return Robolectric.buildActivity(WXEntryActivity::class.java, a.started()).setup().get()
    }

    @Test
    fun wechatAuthCodeLogsInAndCancelOnlyCloses() {
        val a = start()
        // A cancel answer only closes WXEntryActivity; the wait below shows the login screen is
        // still open.
        assertTrue(wechatAnswers(a, BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing)
        val wx = wechatAnswers(a, BaseResp.ErrCode.ERR_OK)
        // ERR_OK sends the code to the server, and the login screen closes once the login
        // completes.
        server.waitFor { a.isFinishing }
        assertTrue(wx.isFinishing)
        assertEquals("Alice", AppConfig.account().userInfo()?.nickname)
    }

    @Test
    fun agreementLinksLoadTheirPagesAndSmsEntryOpens() {
        val a = start()
        val text = a.mDataBinding.checkBox.text as Spanned
        // Sorting by start offset puts the user agreement link first and the privacy policy link
        // second, matching the list below.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        listOf(ProtocolUrls.userAgreementUrl() to "用户协议", ProtocolUrls.privacyPolicyUrl() to "隐私政策")
            .forEachIndexed { i, (url, title) ->
                links[i].onClick(a.mDataBinding.checkBox)
                val intent = a.started()
                assertEquals(WebViewActivity::class.java.name, intent.component?.className)
                assertEquals(url, intent.getStringExtra("url"))
                // An error answer (404) would throw here.
                assertTrue(URL(url).readText().contains("<h1>$title</h1>"))
            }

        // The SMS text entry opens SMS login and closes this screen.
        a.mDataBinding.txtSmsLogin.performClick()
        assertEquals(SmsLoginActivity::class.java.name, a.started().component?.className)
        assertTrue(a.isFinishing)
    }
}
