package com.jallenia.wallpaper.ui.viewmodel

import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServerRule

@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun guideVideoReachesLiveDataAndCallback() {
        val vm = MainActivityViewModel()
        var received: FreewallpaperDiscoverTabModel? = null
        vm.getGuideRandVideo { received = it }
        server.waitFor { received != null }
        assertSame(received, vm.guideVideo.value)
        val video = received!!.records.single()
        assertEquals(2, video.type)
        assertEquals("http://127.0.0.1:18080/files/1.mp4", video.videoUrl)
    }
}
