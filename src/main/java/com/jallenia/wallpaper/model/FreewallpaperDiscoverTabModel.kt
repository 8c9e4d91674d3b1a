package com.jallenia.wallpaper.model

/** A page of videos from the server. */
data class FreewallpaperDiscoverTabModel(val records: List<VideoRecord>)

/** A video; type 1 static, 2 live. URLs are absolute. */
data class VideoRecord(
    val id: Long,
    val title: String?,
    val type: Int,
    val videoUrl: String,
    val coverUrl: String
)
