package com.jallenia.wallpaper.util

import android.app.Activity
import java.io.File
import java.net.URL
import java.security.MessageDigest
import kotlin.concurrent.thread
import unnamed.PreferenceStore

/**
 * Fetches a video for the live wallpaper into the app's files dir and records it, with its
 * sound flag, as the video that WallpaperService plays.
 */
object WallpaperDownloader {
    const val KEY_VIDEO_PATH = "live_wallpaper_video_path"
    const val KEY_VIDEO_SOUND = "live_wallpaper_video_sound"

    /** The md5 of the url, in hex. */
    fun fileNameOf(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    /** [cb] gets, on the main thread, "" once the video is recorded, or the text of the failure. */
    fun download(activity: Activity, url: String, withSound: Boolean, cb: (String) -> Unit) {
        val file = File(activity.filesDir, fileNameOf(url) + ".mp4")
        thread {
            val result = try {
                val part = File(file.path + ".part")
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                check(part.renameTo(file))
                PreferenceStore.put(KEY_VIDEO_PATH, file.absolutePath)
                PreferenceStore.put(KEY_VIDEO_SOUND, withSound)
                ""
            } catch (e: Exception) {
                "视频下载失败，请稍后重试"
            }
            activity.runOnUiThread { cb(result) }
        }
    }
}
