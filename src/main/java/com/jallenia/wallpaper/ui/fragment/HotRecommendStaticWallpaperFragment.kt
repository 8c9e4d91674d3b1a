package com.jallenia.wallpaper.ui.fragment

import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment

/** The static page of the hot recommend screen: all records of type 1. */
class HotRecommendStaticWallpaperFragment : SearchResultFragment() {
    init {
        arguments = args(1, "")
    }
}
