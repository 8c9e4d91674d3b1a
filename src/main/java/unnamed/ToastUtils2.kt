/*
 * Shows text as a short toast through AppContextHolder's context.
 */
package unnamed

import android.widget.Toast

object ToastUtils2 {
    fun show(text: String) {
        Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show()
    }
}
