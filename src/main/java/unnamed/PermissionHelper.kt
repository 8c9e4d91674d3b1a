/*
 * Requests runtime permissions and resolves Uris to file paths. requestPermission goes straight to
 * the settings dialog when SwitchManager says not to ask and the permission is still missing.
 * Otherwise it shows a tip dialog if needed, records the request and asks through PermissionX; the
 * explain step goes to handleDenied and the final result to handleResult, and both cancel the tip
 * dialog. requestPermissions asks for several permissions through PermissionRequester and reports
 * an integer code. getPathFromUri picks a query Uri from the authority or scheme and reads the
 * _data column through queryDataPath, falling back to an empty string.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.annotation.Size
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope

/**
 * 权限申请和回调，以及Uri转换为真实路径
 */
object PermissionHelper {

    /**
     * 申请单个权限，未授予时先弹出权限提示框
     */
    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        granted: () -> Unit,
        denied: () -> Unit
    ) {
        // 应用未获得该权限时，弹窗引导去设置页
        if (!SwitchManager.shouldRequest(permission) && !PermissionX.isGranted(
                AppContextHolder.context,
                permission
            )
        ) {
            // Shown when a request was already recorded and the permission is still missing: the
            // user is sent to the settings page instead of being asked again.
            WallpaperDialogs.showSetOpenDialog(activity) { AppSettingsOpener.openSettings(activity) }
        } else {
            // Non-null only when the permission is not yet granted at this point; the safe calls
            // in both handlers skip the cancel when it is null.
            var tipDialog: Dialog? = null
            if (!PermissionX.isGranted(activity, permission)) {
                tipDialog = WallpaperDialogs.showPermissionTipsDialog(activity)
            }
            // Recorded before PermissionX is called, so it is kept whatever the outcome of this
            // request turns out to be.
            SwitchManager.recordRequest(permission)

            //申请权限
            PermissionX.init(activity)
                .permissions(permission)
                .onExplainRequestReason { scope, deniedList ->
                    handleDenied(tipDialog, activity, scope, deniedList)
                }
                .request { allGranted, grantedList, deniedList ->
                    handleResult(tipDialog, granted, denied, allGranted, grantedList, deniedList)
                }
        }
    }

    /**
     * 申请存储权限
     */
    fun checkPermission(activity: FragmentActivity) {
        // Grant and denial are only logged; the caller of checkPermission gets no result back.
        requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, {
            AppLogger.log("存储权限已授予")
        }, {
            AppLogger.log("存储权限被拒绝")
        })
    }

    /**
     * 多权限申请，使用 XXPermissions 库
     */
    fun requestPermissions(
        activity: Activity,
        @Size(min = 1) permissions: Array<String>,
        backResult: (Int) -> Unit
    ) {
        //没有需要申请的权限
        if (permissions.isEmpty()) {
            // An empty array counts as fully granted: code 1 is reported without calling the
            // library.
            backResult(1)
            return
        }
        try {
            //是否有所有的权限
            if (PermissionRequester.hasAll(activity, permissions)) {
                // Code 1 matches what PermissionResultCallback reports when everything is granted,
                // so callers see the same value on both paths.
                backResult(1)
                return
            }
            //申请权限
            PermissionRequester.with(activity)
                .permissions(permissions)
                .request(PermissionResultCallback(backResult))
        } catch (e: Exception) {
            // 申请异常时回调 2
            AppLogger.log("XXPermissions 库获取权限异常")
            // Code 2 is also what PermissionResultCallback sends for a plain denial, so the code
            // alone does not tell a thrown exception from a refusal.
            backResult(2)
            e.printStackTrace()
        }

    }


    /**
     * 权限申请回调
     */
    private fun handleResult(
        tipDialog: Dialog?,
        granted: () -> Unit,
        denied: () -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // 已申请
        if (allGranted) {
            // Only allGranted picks the callback; grantedList and deniedList are not read. Each
            // branch cancels the tip dialog before running the caller's callback.
            tipDialog?.cancel()
            granted()
        } else {
            // 未全部授予
            tipDialog?.cancel()
            // Partial grants also end up here.
            denied()
        }
    }

    /**
     * 权限申请回调
     */
    private fun handleDenied(
        tipDialog: Dialog?,
        activity: FragmentActivity,
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        // Runs from onExplainRequestReason; scope and deniedList are not used to ask again. The
        // tip dialog is closed and the settings page is offered instead.
        tipDialog?.cancel()
        WallpaperDialogs.showSetOpenDialog(activity) { AppSettingsOpener.openSettings(activity) }
    }

    /**
     * 将Uri转换为真实路径。
     *
     * @param context 上下文对象。
     * @param uri Uri对象。
     * @return 真实路径。
     */
    fun getPathFromUri(context: Context, uri: Uri): String {
        // Stays empty when the Uri matches none of the cases below, or when any step throws before
        // it is assigned.
        var path = ""
        try {
            // DocumentProvider
            // 判断给定的Uri对象是否是一个文档Uri。
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // 获取文档的id。
                val documentId = DocumentsContract.getDocumentId(uri)
                if (TextUtils.isEmpty(documentId)) {
                    AppLogger.log("DocumentId 为空")
                    // Returns early, so neither provider is queried.
                    return ""
                }

                if ("com.android.providers.media.documents" == uri.authority) {
                    // A media document id has the form type:number, e.g. "image:42" gives
                    // "_id=42". Without a colon, [1] throws and the result is "". The query
                    // targets the external table of the type the prefix names.
                    val parts = documentId.split(":")
                    val id = parts[1]
                    val selection = "_id=$id"
                    // Any prefix other than video or audio is looked up in the images table.
                    val contentUri = when (parts[0]) {
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    path = queryDataPath(context, contentUri, selection)
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // The download document id is parsed as a number, so a non-numeric id throws
                    // and the path stays empty. Id 7 gives the public_downloads Uri with /7
                    // appended.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        documentId.toLong()
                    )
                    // No selection is needed, because the row id is already part of the Uri.
                    path = queryDataPath(context, contentUri, null)
                }
            } else {
                // MediaStore(and general)
                // 获取Uri的scheme(协议)。
                val scheme = uri.scheme?.lowercase()
                // A content Uri is queried; a file Uri's path is its own path. The scheme is
                // compared in lower case.
                if ("content" == scheme) {
                    // The Uri is queried as it is, with no selection, so the first row it returns
                    // supplies the path.
                    path = queryDataPath(context, uri, null)
                } else if ("file" == scheme) {
                    // A file Uri without a path yields an empty string.
                    path = uri.path ?: ""
                }
            }
        } catch (e: Exception) {
            // The exception is only printed; the caller gets the path as it stood, which here is
            // still empty.
            e.printStackTrace()
        }
        return path
    }

    /**
     * 查询数据路径。
     *
     * @param context 上下文对象。
     * @param contentUri Uri对象。
     * @param selection 查询条件。
     * @return 数据路径。
     */
    private fun queryDataPath(context: Context, contentUri: Uri, selection: String?): String {
        // Only the first row's _data value is used; a null cursor or an empty result leaves it
        // empty.
        var path = ""
        try {
            // 查询Uri对应的数据。
            val cursor = context.contentResolver.query(contentUri, null, selection, null, null)
            if (cursor != null) {
                // The inner finally closes the cursor even when reading the column throws.
                try {
                    if (cursor.moveToFirst()) {
                        // 获取列名为_data的列的索引。
                        val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        // 获取路径。
                        path = cursor.getString(index)
                    }
                } finally {
                    // 关闭Cursor。
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // Query and read failures, such as a SecurityException from the resolver, are printed,
            // and an empty string is returned.
            e.printStackTrace()
        }
        return path
    }
}
