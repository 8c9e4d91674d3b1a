package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Several permissions at once, asked for by PermissionX; the activity must be a FragmentActivity. */
object PermissionRequester {
    fun hasAll(activity: Activity, permissions: Array<String>): Boolean =
        permissions.all { PermissionX.isGranted(activity, it) }

    fun with(activity: Activity): Request = Request(activity)

    class Request(private val activity: Activity) {
        private var permissions: Array<String> = emptyArray()

        fun permissions(permissions: Array<String>): Request {
            this.permissions = permissions
            return this
        }

        /**
         * One answer per request: onGranted when any permission was granted, otherwise onDenied,
         * with doNotAsk when the system will no longer ask for one of them.
         */
        fun request(callback: PermissionCallback) {
            var doNotAsk = false
            PermissionX.init(activity as FragmentActivity)
                .permissions(*permissions)
                .onForwardToSettings { _, _ -> doNotAsk = true }
                .request { allGranted, grantedList, deniedList ->
                    if (grantedList.isNotEmpty()) {
                        callback.onGranted(grantedList, allGranted)
                    } else {
                        callback.onDenied(deniedList, doNotAsk)
                    }
                }
        }
    }
}
