package unnamed

import com.jallenia.wallpaper.db.LocalDb

/** Number of videos in the browse history. */
object HistoryCounter {
    fun observe(cb: (Int) -> Unit) = cb(LocalDb.count(LocalDb.HISTORY))
}
