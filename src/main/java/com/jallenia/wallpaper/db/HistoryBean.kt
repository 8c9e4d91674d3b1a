package com.jallenia.wallpaper.db

/** A video the user has looked at (table history). */
data class HistoryBean(
    val funImageType: Int,
    val videoPlayUrl: String,
    val videoSourceUrl: String,
    val timeStamp: Long,
    val videoId: String,
)
