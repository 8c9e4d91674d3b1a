/*
 * Each engine plays, on its surface, the video path and sound flag kept in preferences, and
 * rebuilds the player when shown again with a different pair recorded. Surface creation starts
 * playback; surface destruction or the engine's end frees the player.
 */
package com.jallenia.wallpaper.service

import android.media.MediaPlayer
import android.view.SurfaceHolder
import com.jallenia.wallpaper.event.WallpaperComplete
import com.jallenia.wallpaper.util.WallpaperDownloader
import org.greenrobot.eventbus.EventBus
import unnamed.PreferenceStore

/**
 * The live wallpaper: loops the video that WallpaperDownloader recorded, with sound per its flag.
 */
class WallpaperService : android.service.wallpaper.WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        /** The path and sound flag the player was made for. */
        private var playing: Pair<String, Boolean>? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Preview engines are skipped, so only an engine running as the wallpaper posts
            // completion.
            if (!isPreview) EventBus.getDefault().post(WallpaperComplete())
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            play()
        }

        /** Shown again: a video recorded since then replaces the one playing. */
        override fun onVisibilityChanged(visible: Boolean) {
            if (!visible) player?.pause()
            else if (recorded() != playing) play()
            else player?.start()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            release()
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            release()
            super.onDestroy()
        }

        // Both keys are read fresh on each call; a missing path gives an empty string and a
        // missing sound flag gives false.
        private fun recorded(): Pair<String, Boolean> = Pair(
            PreferenceStore.get(WallpaperDownloader.KEY_VIDEO_PATH, "") as String,
            PreferenceStore.get(WallpaperDownloader.KEY_VIDEO_SOUND, false) as Boolean,
        )

        private fun play() {
            // Any old player is freed first, so a surface never holds two players.
            release()
            val (path, sound) = recorded()
            // On an empty path nothing plays and playing stays null, so the next time the
            // wallpaper is shown play is tried again.
            if (path.isEmpty()) return
            // Volume is 1 with sound and 0 without; a silent video still plays.
            val volume = if (sound) 1f else 0f
            player = MediaPlayer().apply {
                setSurface(surfaceHolder.surface)
                setDataSource(path)
                isLooping = true
                setVolume(volume, volume)
                prepare()
                start()
            }
            playing = Pair(path, sound)
        }

        private fun release() {
            player?.release()
            player = null
            playing = null
        }
    }
}
