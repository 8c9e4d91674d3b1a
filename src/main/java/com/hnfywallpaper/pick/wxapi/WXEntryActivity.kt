package com.hnfywallpaper.pick.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.NetUtils
import unnamed.WechatLoginHelper

/**
 * The WeChat app starts this with its answer to WechatLoginHelper.requestLogin. An auth code is
 * traded with the server for a token, which logs in as the one-click token does; any other
 * answer (cancelled, denied) just closes this.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatLoginHelper().handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) return finish()
        lifecycleScope.launch {
            val result = NetUtils.request { NetUtils.api().wechatLogin(mapOf("code" to resp.code)) }
            NetUtils.onSuccess(result) { AppConfig.getInstance().loginByToken(it.token) }
            NetUtils.onFailure(result)
            finish()
        }
    }
}
