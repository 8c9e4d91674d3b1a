package com.jallenia.wallpaper.bean

/** Posted by MainActivity when page [position] is selected. */
class RefreshAdInfoEvent(val position: Int)
