package unnamed

/**
 * 文件下载状态监听
 */
interface DownloadListener {

    /**
     * 下载完成
     */
    fun onDownloadComplete(success: Boolean)

    /**
     * 下载进度
     */
    fun onDownloadProgress(progress: Int)
}
