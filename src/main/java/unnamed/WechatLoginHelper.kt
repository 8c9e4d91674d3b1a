package unnamed

import android.content.Intent
import com.jallenia.ad.util.ProjectJsonConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat login: asks the WeChat app for an auth code. The app id is "wechatAppId" in the settings file. */
class WechatLoginHelper {
    private val appId = ProjectJsonConfig.json.getString("wechatAppId")
    private val api = WXAPIFactory.createWXAPI(AppContextHolder.context, appId).apply { registerApp(appId) }

    /** [state] comes back with WeChat's answer. */
    fun requestLogin(state: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        api.sendReq(req)
    }

    /** Hands WeChat's answer in [intent] (to WXEntryActivity) to [handler]. */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) = api.handleIntent(intent, handler)
}
