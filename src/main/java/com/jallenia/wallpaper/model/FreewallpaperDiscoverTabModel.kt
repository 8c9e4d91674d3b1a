package com.jallenia.wallpaper.model

/** A page of videos from the server. */
data class FreewallpaperDiscoverTabModel(val records: List<VideoRecord>)
