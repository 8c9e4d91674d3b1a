package com.jallenia.wallpaper.ui.activity

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel

/**
 * A screen with an ad at the bottom, in a container added over the content on first use.
 */
abstract class BaseAdActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    private val adContainer by lazy {
        FrameLayout(this).also {
            addContentView(
                it,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
            )
        }
    }

    /** Drops the ad shown and loads a new one. */
    fun refresh() {
        adContainer.removeAllViews()
        loadAd(adContainer, javaClass.simpleName)
    }
}
