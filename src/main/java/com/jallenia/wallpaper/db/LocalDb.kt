package com.jallenia.wallpaper.db

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jallenia.wallpaper.model.VideoRecord
import unnamed.AppContextHolder

/**
 * The app's local database: the browse history and the download log. A video is kept once per
 * table (its latest row), so the row counts are counts of videos.
 */
class LocalDb(context: Context) : SQLiteOpenHelper(context, "local.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $HISTORY (funImageType INTEGER, videoPlayUrl TEXT, videoSourceUrl TEXT," +
                " timeStamp INTEGER, videoId TEXT, UNIQUE (funImageType, videoId))"
        )
        db.execSQL(
            "CREATE TABLE $DOWNLOAD_LOG (funImageType INTEGER, imageUrl TEXT, videoUrl TEXT," +
                " timeStamp INTEGER, videoId TEXT, UNIQUE (funImageType, videoId))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val HISTORY = "history"
        const val DOWNLOAD_LOG = "download_log"

        /** Writes the row, replacing the row of the same video; false when it could not be written. */
        fun insert(table: String, values: ContentValues): Boolean = LocalDb(AppContextHolder.context).use {
            it.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
        }

        fun count(table: String): Int = LocalDb(AppContextHolder.context).use {
            DatabaseUtils.queryNumEntries(it.readableDatabase, table).toInt()
        }

        /** The table's videos, latest first, as records without a title. */
        fun records(table: String): List<VideoRecord> = LocalDb(AppContextHolder.context).use {
            val urls = if (table == HISTORY) "videoPlayUrl, videoSourceUrl" else "videoUrl, imageUrl"
            it.readableDatabase.rawQuery("SELECT videoId, $urls FROM $table ORDER BY timeStamp DESC", null).use { c ->
                List(c.count) {
                    c.moveToNext()
                    VideoRecord(c.getLong(0), null, c.getString(1), c.getString(2))
                }
            }
        }
    }
}
