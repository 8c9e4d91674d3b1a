package com.jallenia.wallpaper.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

object CommonUtil {
    /** The download button is shown. */
    fun hideDownload(): Boolean = false

    /** Asks the media scanner to add the file at [path] to the album. */
    @Suppress("DEPRECATION")
    fun notifyAlbumBroadcast(context: Context, path: String) {
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
    }
}
