/*
 * Shows a two-page ViewPager2 of wallpaper fragments under a title bar, with two text tabs and a
 * back button. initView reads the intent's "position" and "title" extras, fills fragmentList,
 * attaches an adapter that serves those same fragment instances, and opens the requested page when
 * it is in range. Tab clicks only set the pager's current item. The page-change callback then
 * recolors the tabs, so the colors follow the pager however the page changes.
 */
package com.jallenia.wallpaper.ui.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBinding
import com.jallenia.wallpaper.ui.fragment.HotRecommendStaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.HotRecommendTransWallpaperFragment
import com.gyf.immersionbar.ImmersionBar
import com.hnfywallpaper.pick.R
import unnamed.toColor
import unnamed.visibility

class HotRecommendActivity  : BaseActivity<BaseViewModel<*>, ActivityHotRecommendBinding>(){

    override fun getLayoutId() = R.layout.activity_hot_recommend

    override fun initDataObserver() {}
    // 仅在首次 onResume 时调用一次
    private var resumeHandled = false
    override fun onResume() {
        super.onResume()
       // The flag is a plain instance field, so a recreated activity starts with it false again
       // and runs the hook once more.
       if (!resumeHandled) {
           resumeHandled = true
           handleFirstResume()
       }
    }
    /** The first-resume step; this screen has nothing to do there. */
    private fun handleFirstResume() {}
    override fun initView() {
        ImmersionBar.with(this)
            .azHLrXgXCS()
            .qjbgB9M(false)
            .RQM0AykUht(mDataBinding.titleBar)
            .cukUo3()

        // Defaults to 0 when the extra is absent. The size check further down skips any value at
        // or above the page count.
        val position = intent.getIntExtra("position", 0)
        val title = intent.getStringExtra("title")
        // A null or empty title keeps the text set by the layout.
        if (!title.isNullOrEmpty()) {
            mDataBinding.tvTitle.text = title
        }
        //初始化数据
        fragmentList.add(HotRecommendStaticWallpaperFragment())
        // Index 0 must be the static fragment and index 1 the other one, because the tab handlers
        // and the color branch hard-code those positions.
        fragmentList.add(HotRecommendTransWallpaperFragment())
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = pagerAdapter
        // Registered before the setCurrentItem call below, so opening on page 1 also recolors the
        // tabs.
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDataBinding.tvTrends.visibility()
                // Position 0 paints select red and tvTrends gray; every other position reverses
                // the two colors.
                if (position == 0) {
                    mDataBinding.select.setTextColor("#EC3B37".toColor())
                    mDataBinding.tvTrends.setTextColor("#C3C2C2".toColor())
                } else {
                    mDataBinding.select.setTextColor("#C3C2C2".toColor())
                    mDataBinding.tvTrends.setTextColor("#EC3B37".toColor())
                }
            }
        })

        mDataBinding.select.setOnClickListener {
            onStaticTabClick(it)
        }
        mDataBinding.tvTrends.setOnClickListener {
            onTransTabClick(it)
        }
        // With two pages, position 1 jumps to the second page, while position 5 fails the check
        // and the pager stays on page 0.
        if (fragmentList.size>position) {
            mDataBinding.viewPager.setCurrentItem(position)
    }
        mDataBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }
    }



    val fragmentList: MutableList<Fragment> = mutableListOf()
    private var pagerAdapter: ViewPager2Adapter? = null
    private fun onTransTabClick(it: View?) {
        mDataBinding.viewPager.currentItem = 1
    }
    private fun onBackClick(it: View?) {
        onBackPressed()
    }
    private fun onStaticTabClick(it: View?) {
        mDataBinding.viewPager.currentItem = 0
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@HotRecommendActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }
        /**
         * Returns the stored instance rather than a new one, so the list order is the page order.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    private val titleGradientLazy = lazy {
        val width = mDataBinding.select.paint.textSize * mDataBinding.select.text.length
        LinearGradient(
            0f, 0f, width, 0f,
            Color.parseColor("#D477FC"),
            Color.parseColor("#44D6F5"),
            Shader.TileMode.CLAMP
        )
    }

    private val grayGradientLazy = lazy {
        val width = mDataBinding.select.paint.textSize * mDataBinding.select.text.length
        LinearGradient(
            0f, 0f, width, 0f,
            Color.parseColor("#797979"),
            Color.parseColor("#797979"),
            Shader.TileMode.CLAMP
        )
    }
}
