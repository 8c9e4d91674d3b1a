// Stands in for the ad service SDK: no ad is ever available.
package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup

object SQAdManager {
    private var startedCount = 0
    private var inBackground = false
    private var fromBack = false

    /** Counts started activities, so a start from zero after a stop to zero is a return from the background. */
    fun init(app: Application) {
        startedCount = 0
        inBackground = false
        fromBack = false
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedCount++ == 0 && inBackground) {
                    inBackground = false
                    fromBack = true
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0 && !activity.isChangingConfigurations) inBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** True once after the app has come back from the background. */
    fun isFromBack(): Boolean {
        val back = fromBack
        fromBack = false
        return back
    }

    fun isOnlySplashAd(): Boolean = false

    fun showInterstitial(activity: Activity, onShow: () -> Unit, onClose: () -> Unit, onFail: () -> Unit) {
        onFail()
    }

    fun showRewardVideo(activity: Activity, startFunc: () -> Unit, failFunc: () -> Unit, finishFunc: () -> Unit) {
        startFunc()
        failFunc()
        finishFunc()
    }

    fun loadAd(container: ViewGroup, pos: String) {}
}
