package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenia.wallpaper.ui.main.MainActivity
import unnamed.WallpaperShortcutHelper

/** The launcher; also started by the two shortcuts. Type 2 (quick delete) asks MainActivity for the delete guide. */
class WallpaperSplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getIntExtra("ARGUMENT_SHOUT_CUT_TYPE", 0) == 2) {
            WallpaperShortcutHelper.instance.isPending = true
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
