package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.jallenia.wallpaper.service.WallpaperService
import com.jallenia.wallpaper.ui.main.MainActivity
import unnamed.WallpaperShortcutHelper

/**
 * The launcher; also started by the two shortcuts. Type 1 (set wallpaper) opens the live wallpaper
 * chooser with WallpaperService preselected; type 2 (quick delete) asks MainActivity for the delete guide.
 */
class WallpaperSplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("ARGUMENT_SHOUT_CUT_TYPE", 0)
        if (type == 2) {
            WallpaperShortcutHelper.instance.isPending = true
        }
        startActivity(Intent(this, MainActivity::class.java))
        if (type == 1) {
            startActivity(
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(this, WallpaperService::class.java)
                )
            )
        }
        finish()
    }
}
