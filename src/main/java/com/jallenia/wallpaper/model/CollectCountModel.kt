/*
 * Holds one Int, collectNum, and nothing else.
 */
package com.jallenia.wallpaper.model

data class CollectCountModel(val collectNum: Int)
