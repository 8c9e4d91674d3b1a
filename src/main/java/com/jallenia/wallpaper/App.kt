/*
 * Stores the app for getInstance and sets the context holder, then starts the shortcut helper and
 * ad manager; getInstance throws before onCreate.
 */
package com.jallenia.wallpaper

import android.app.Application
import com.jallenia.ad.SQAdManager
import unnamed.AppContextHolder
import unnamed.WallpaperShortcutHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.context = this
        WallpaperShortcutHelper.instance.init(this)
        SQAdManager.init(this)
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
