/*
 * Builds its view in code: a sound switch above a confirm button, in a padded vertical column. The
 * callback lives only in memory, set through setCallback after construction; confirming with none
 * set just closes the dialog.
 */
package com.jallenia.wallpaper.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import unnamed.DpUtil

/**
 * Asks whether the live wallpaper plays with sound; confirm hands the switch state to the callback.
 */
class VideoWallpaperDialog() : DialogFragment() {
    /**
     * Nullable because a dialog recreated by the system comes back through the no-argument
     * constructor without it.
     */
    private var callback: ((Boolean) -> Unit)? = null

    constructor(activity: FragmentActivity) : this()

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val sound = SwitchCompat(context).apply { text = "开启声音" }
        val confirm = Button(context).apply {
            text = "设置壁纸"
            setOnClickListener {
                // The switch is read at tap time, so the value passed is whatever the user left it
                // at.
                callback?.invoke(sound.isChecked)
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = DpUtil.dp(20)
            setPadding(padding, padding, padding, padding)
            addView(sound)
            addView(confirm)
        }
    }
}
