package com.jallenia.wallpaper.ui.fragment

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentClassifyBinding
import com.jallenia.wallpaper.util.ClassifyUtils
import com.hnfywallpaper.pick.R

/** The classify page of MainActivity: lists the classify tabs. */
class ClassifyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentClassifyBinding>() {
    override fun getLayoutId() = R.layout.fragment_classify

    override fun initView() {
        binding.tvPage.text = ClassifyUtils.tabs.joinToString("  ") { it.title }
    }

    override fun initDataObserver() {}
}
