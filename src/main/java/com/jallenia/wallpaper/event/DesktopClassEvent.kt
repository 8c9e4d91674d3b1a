package com.jallenia.wallpaper.event

/** Asks MainActivity to show page [type] (0..3). */
class DesktopClassEvent(val type: Int)
