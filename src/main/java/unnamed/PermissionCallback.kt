package unnamed

/** The answer to a PermissionRequester request. */
interface PermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(deniedList: List<String>, doNotAsk: Boolean) {}
}
