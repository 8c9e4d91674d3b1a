/*
 * Builds a bare, untitled dialog holding one spinner at construction; showing and dismissing come
 * from Dialog.
 */
package com.jallenia.wallpaper.view.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** A spinner shown over the screen while a task runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        // Android requires this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        // Back presses cannot close it, so whoever shows it must dismiss it.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
