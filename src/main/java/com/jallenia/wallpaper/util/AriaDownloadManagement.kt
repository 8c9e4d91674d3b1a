package com.jallenia.wallpaper.util

import android.app.Activity
import android.os.Environment
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.processor.IHttpFileLenAdapter
import com.arialyy.aria.core.task.DownloadTask
import java.io.File
import unnamed.DownloadListener

/**
 * Saves files to the public Download dir with Aria. Without Aria's annotation processor its
 * annotated listener methods are never found, so each download registers a listener object
 * that implements Aria's DownloadTaskListener, which Aria calls on the main thread.
 */
class AriaDownloadManagement private constructor() {
    @Suppress("DEPRECATION")
    val DOWNLOAD_ONE_DIR_PATH: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /**
     * Downloads [url] to DOWNLOAD_ONE_DIR_PATH/[fileName], replacing a file of that name. The caller
     * has asked for storage permission; Aria's own check is skipped, as it also wants permissions
     * that Android 13 and later never grant: a write that is not allowed fails the task instead.
     */
    fun startOneDownloadFile(activity: Activity, url: String, fileName: String, listener: DownloadListener) {
        Aria.init(activity.applicationContext)
        val path = File(DOWNLOAD_ONE_DIR_PATH, fileName).absolutePath
        Aria.download(TaskListener(path, listener)).register()
        // Aria starts nothing for a URL it has a record of: drop the record so the file is fetched again.
        Aria.download(this).getDownloadEntity(url)?.forEach { Aria.download(this).load(it.id).removeRecord() }
        Aria.download(this).load(url).setFilePath(path, true)
            .option(HttpOption().setFileLenAdapter(FileLength)).ignoreCheckPermissions().create()
    }

    /**
     * The file length from the headers, whatever their case: Aria's own lookup wants
     * "Content-Length" as written and takes a server's "Content-length" for an unknown length.
     */
    private object FileLength : IHttpFileLenAdapter {
        override fun handleFileLen(headers: Map<String?, List<String>>): Long {
            val values = headers.entries.associate { it.key?.lowercase() to it.value.firstOrNull() }
            return values["content-range"]?.substringAfter('/')?.toLongOrNull()
                ?: values["content-length"]?.toLongOrNull() ?: -1
        }
    }

    /** Aria calls every registered listener for every task: this one answers for its own file. */
    private class TaskListener(private val path: String, private val listener: DownloadListener) :
        DownloadTaskListener {
        private fun mine(task: DownloadTask?) = task?.filePath == path

        private fun end(task: DownloadTask?, success: Boolean) {
            if (!mine(task)) return
            Aria.download(this).unRegister()
            listener.onDownloadComplete(success)
        }

        override fun onTaskComplete(task: DownloadTask?) = end(task, true)
        override fun onTaskFail(task: DownloadTask?, e: Exception?) = end(task, false)
        override fun onTaskCancel(task: DownloadTask?) = end(task, false)
        override fun onTaskRunning(task: DownloadTask?) {
            if (mine(task)) listener.onDownloadProgress(task!!.percent)
        }

        override fun onWait(task: DownloadTask?) {}
        override fun onPre(task: DownloadTask?) {}
        override fun onTaskPre(task: DownloadTask?) {}
        override fun onTaskResume(task: DownloadTask?) {}
        override fun onTaskStart(task: DownloadTask?) {}
        override fun onTaskStop(task: DownloadTask?) {}
        override fun onNoSupportBreakPoint(task: DownloadTask?) {}
    }

    companion object {
        val instance: AriaDownloadManagement by lazy { AriaDownloadManagement() }
    }
}
