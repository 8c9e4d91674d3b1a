package com.jallenia.wallpaper.model

/** A page of moments from the server. */
data class MomentsBean(val records: List<MomentsBeanRecord>)
