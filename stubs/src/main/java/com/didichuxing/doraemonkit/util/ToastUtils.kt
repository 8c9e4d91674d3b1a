// Stand-in for DoraemonKit's ToastUtils (com.didichuxing.doraemonkit.util): only the toast call
// LoginActivity makes, under the name it uses.
package com.didichuxing.doraemonkit.util

import android.widget.Toast
import unnamed.AppContextHolder

object ToastUtils {
    @JvmStatic
    fun Lw48(text: CharSequence) {
        Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show()
    }
}
