/*
 * Carries no data; WallpaperService posts it when a non-preview engine starts.
 */
package com.jallenia.wallpaper.event

class WallpaperComplete
