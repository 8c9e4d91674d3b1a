package com.jallenia.wallpaper.db

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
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
    }
}
