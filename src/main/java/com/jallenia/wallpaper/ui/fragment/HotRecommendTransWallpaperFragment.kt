package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The trans (live) page of the hot recommend screen. */
class HotRecommendTransWallpaperFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val page = TextView(requireContext())
        page.gravity = Gravity.CENTER
        page.text = "动态壁纸"
        return page
    }
}
