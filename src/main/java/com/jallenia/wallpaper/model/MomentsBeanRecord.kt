/*
 * Holds one Long id; MomentsBean lists these as its records.
 */
package com.jallenia.wallpaper.model

data class MomentsBeanRecord(val id: Long)
