/*
 * Turns PermissionCallback results into integer codes: 1 all granted, 4 partly granted, 3 denied
 * with do-not-ask set, and 2 for other denials. The default onDenied runs before the code is sent.
 */
package unnamed

class PermissionResultCallback(private val backResult: (Int) -> Unit) : PermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        backResult.invoke(if (allGranted) {
            1
        } else {
            4
        })
    }

    override fun onDenied(deniedList: List<String>, doNotAsk: Boolean) {
        super.onDenied(deniedList, doNotAsk)
        backResult.invoke(if (doNotAsk) {
            3
        } else {
            2
        })
    }
}
