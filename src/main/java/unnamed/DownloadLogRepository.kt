/*
 * Writes one download log row into LocalDb's DOWNLOAD_LOG table and passes the Boolean from
 * LocalDb.insert straight to the callback, on the calling thread.
 */
package unnamed

import androidx.core.content.contentValuesOf
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.LocalDb

object DownloadLogRepository {
    fun insert(bean: DownloadLogBean, cb: (Boolean) -> Unit) {
        // The keys are the table's column names, each filled from the bean field of the same name.
        cb(
            LocalDb.insert(
                LocalDb.DOWNLOAD_LOG, contentValuesOf(
                    "funImageType" to bean.funImageType,
                    "imageUrl" to bean.imageUrl,
                    "videoUrl" to bean.videoUrl,
                    "timeStamp" to bean.timeStamp,
                    "videoId" to bean.videoId,
                )
            )
        )
    }
}
