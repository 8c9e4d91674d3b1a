// Stands in for the one-click phone login SDK's custom view config; there is no auth page to add it to.
package com.mobile.auth.gatewayauth

import android.view.View

class AuthRegisterViewConfig {
    object RootViewId {
        const val ROOT_VIEW_ID_BODY = 0
    }

    class Builder {
        fun setView(view: View) = this
        fun setRootViewId(id: Int) = this
        fun build() = AuthRegisterViewConfig()
    }
}
