/*
 * Holds no fields; an instance's only information is its class.
 */
package com.jallenia.wallpaper.event

class FreewallpaperClassifyEvent
