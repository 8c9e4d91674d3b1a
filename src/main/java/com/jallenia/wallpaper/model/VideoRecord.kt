package com.jallenia.wallpaper.model

/** A video. URLs are absolute. */
data class VideoRecord(
    val id: Long,
    val title: String?,
    val videoUrl: String,
    val coverUrl: String
)
