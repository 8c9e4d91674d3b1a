/*
 * Lays out a ViewPager2 whose page count and page types come from ClassifyUtils.tabs, and a
 * TabLayout tied to it by TabLayoutMediator, so each tab's title is the entry at the same position
 * in that shared list.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentClassifyBinding
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.util.ClassifyUtils
import com.hnfywallpaper.pick.R

/** The classify page of MainActivity: a tab per classify type, each listing that type's records. */
class ClassifyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentClassifyBinding>() {
    override fun getLayoutId() = R.layout.fragment_classify

    override fun initView() {
        binding.vpClassify.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = ClassifyUtils.tabs.size

            // Position indexes the shared tab list: with the tabs as initData fills them, position
            // 0 opens a result page for type 2 and position 1 one for type 1, each with an empty
            // keyword.
            override fun createFragment(position: Int) =
                SearchResultFragment.newInstance(ClassifyUtils.tabs[position].type, "")
        }
        TabLayoutMediator(binding.tabLayout, binding.vpClassify) { tab, position ->
            tab.text = ClassifyUtils.tabs[position].title
        }.attach()
    }

    override fun initDataObserver() {}
}
