package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.PermissionBuilder

/** What the explain step gets from PermissionX. */
typealias RequestScope = ExplainScope

/** Single-permission check and request, done by PermissionX. */
object PermissionChecks {
    fun hasPermission(context: Context, permission: String): Boolean =
        PermissionX.isGranted(context, permission)

    fun request(activity: FragmentActivity): Request = Request(activity)

    class Request(private val activity: FragmentActivity) {
        fun permission(permission: String): PermissionBuilder =
            PermissionX.init(activity).permissions(permission)
    }
}

/** Runs [block] when the permission is refused but may still be asked for again. */
fun PermissionBuilder.explain(block: (scope: RequestScope, deniedList: List<String>) -> Unit): PermissionBuilder =
    onExplainRequestReason { scope, deniedList -> block(scope, deniedList) }
