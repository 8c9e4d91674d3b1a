package com.jallenia.wallpaper.db

/** A video the user has downloaded (table download_log). */
data class DownloadLogBean(
    val funImageType: Int,
    val imageUrl: String,
    val videoUrl: String,
    val timeStamp: Long,
    val videoId: String,
)
