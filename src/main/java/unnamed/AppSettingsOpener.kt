package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingsOpener {
    /** Opens this app's details page in the system settings. */
    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
