package com.jallenia.wallpaper.util

import com.jallenia.wallpaper.model.TabItemModel

/**
 * The classify tabs with the backend's type numbers (as SearchActivity's tabs); MainActivity fills
 * them before its pages are made.
 */
object ClassifyUtils {
    val tabs = ArrayList<TabItemModel>()

    fun initData() {
        tabs.clear()
        tabs.add(TabItemModel("动态壁纸", 2))
        tabs.add(TabItemModel("静态壁纸", 1))
        tabs.add(TabItemModel("头像", 4))
    }
}
