/*
 * Inserts one browse history row into LocalDb's HISTORY table and passes the Boolean from
 * LocalDb.insert to the callback on the caller's thread.
 */
package unnamed

import androidx.core.content.contentValuesOf
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.db.LocalDb

object HistoryRepository {
    fun insert(bean: HistoryBean, cb: (Boolean) -> Unit) {
        // The keys are the table's column names, each taken one to one from the bean's fields.
        cb(
            LocalDb.insert(
                LocalDb.HISTORY, contentValuesOf(
                    "funImageType" to bean.funImageType,
                    "videoPlayUrl" to bean.videoPlayUrl,
                    "videoSourceUrl" to bean.videoSourceUrl,
                    "timeStamp" to bean.timeStamp,
                    "videoId" to bean.videoId,
                )
            )
        )
    }
}
