/*
 * A title string paired with an Int type, compared by value.
 */
package com.jallenia.wallpaper.model

data class TabItemModel(val title: String, val type: Int)
