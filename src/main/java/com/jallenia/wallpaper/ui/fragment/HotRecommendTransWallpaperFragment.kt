package com.jallenia.wallpaper.ui.fragment

import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment

/** The trans (live) page of the hot recommend screen: all records of type 2. */
class HotRecommendTransWallpaperFragment : SearchResultFragment() {
    init {
        arguments = args(2, "")
    }
}
