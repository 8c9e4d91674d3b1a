/*
 * Plays one video per pager page: the path comes from its arguments, looping is switched on once
 * prepared, and playback follows the page's resume and pause. The binding is dropped in
 * onDestroyView after playback stops, so the null checks cover calls outside the view's lifetime.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBinding

/**
 * One page of the video browser: loops the video of its url while the page is resumed.
 */
class VideoBrowseFragment : Fragment() {
    private var binding: FragmentVideoBrowseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentVideoBrowseBinding.inflate(inflater, container, false)
        // Looping is set on the MediaPlayer, which is only handed over once prepared.
        b.videoView.setOnPreparedListener { it.isLooping = true }
        b.videoView.setVideoPath(requireArguments().getString(KEY_URL))
        binding = b
        return b.root
    }

    override fun onResume() {
        super.onResume()
        binding?.videoView?.start()
    }

    override fun onPause() {
        super.onPause()
        binding?.videoView?.pause()
    }

    override fun onDestroyView() {
        binding?.videoView?.stopPlayback()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"

        fun newInstance(url: String): VideoBrowseFragment = VideoBrowseFragment().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
