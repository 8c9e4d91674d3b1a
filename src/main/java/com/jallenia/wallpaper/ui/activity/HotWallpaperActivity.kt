/*
 * Declares an activity on the shared base class, typed with the generic view model and the
 * main-screen binding, and overrides the layout id, data-observer and view-setup hooks.
 */
package com.jallenia.wallpaper.ui.activity

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMainBinding

class HotWallpaperActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {


    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun initDataObserver() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

}
