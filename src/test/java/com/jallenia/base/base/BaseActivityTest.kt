package com.jallenia.base.base

import com.hnfywallpaper.pick.R
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBinding
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EventBusHelper
import unnamed.Subscribe

class EventActivity : BaseActivity<BaseViewModel<*>, ActivityHotRecommendBinding>() {
    val received = mutableListOf<String>()
    override fun getLayoutId() = R.layout.activity_hot_recommend
    override fun initView() {}
    override fun initDataObserver() {}
    override fun regEvent() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        received.add(event)
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun subscriberReceivesEventsOnlyUntilDestroyed() {
        val controller = Robolectric.buildActivity(EventActivity::class.java).setup()
        val activity = controller.get()

        EventBusHelper.getBus().post("alive")
        controller.pause().stop().destroy()
        EventBusHelper.getBus().post("gone")

        assertEquals(listOf("alive"), activity.received)
    }
}
