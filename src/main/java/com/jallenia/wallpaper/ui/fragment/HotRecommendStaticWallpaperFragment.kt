package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBinding

/** The static page of the hot recommend screen. */
class HotRecommendStaticWallpaperFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHotRecommendStaticWallpaperBinding.inflate(inflater, container, false).root
    }
}
