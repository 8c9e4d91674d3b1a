/*
 * A lazily loaded page that only inflates its layout: initView and initDataObserver are empty, so
 * it sets up no views and observes no data.
 */
package com.jallenia.wallpaper.ui.fragment

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentOtherBinding
import com.hnfywallpaper.pick.R

/** The third page of MainActivity. */
class OtherFragment : BaseLazyFragment<BaseViewModel<*>, FragmentOtherBinding>() {
    override fun getLayoutId() = R.layout.fragment_other

    override fun initView() {}

    override fun initDataObserver() {}
}
