/*
 * A field-less class whose instances say nothing beyond their type.
 */
package com.jallenia.wallpaper.event

class FreewallpaperMainEvent
