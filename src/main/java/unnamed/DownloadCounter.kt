package unnamed

import com.jallenia.wallpaper.db.LocalDb

/** Number of videos in the download log. */
object DownloadCounter {
    fun observe(cb: (Int) -> Unit) = cb(LocalDb.count(LocalDb.DOWNLOAD_LOG))
}
