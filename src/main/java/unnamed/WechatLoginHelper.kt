package unnamed

import com.jallenia.ad.util.ProjectJsonConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat login: asks the WeChat app for an auth code. The app id is "wechatAppId" in the settings file. */
class WechatLoginHelper {
    private val api = WXAPIFactory.createWXAPI(
        AppContextHolder.context,
        ProjectJsonConfig.json.getString("wechatAppId")
    )

    /** [state] comes back with WeChat's answer. */
    fun requestLogin(state: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        api.sendReq(req)
    }
}
