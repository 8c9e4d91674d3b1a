// Stands in for the one-click phone login SDK's answer model.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet {
            val obj = JSONObject(json)
            return TokenRet(obj.optString("code", null), obj.optString("token", null))
        }
    }
}
