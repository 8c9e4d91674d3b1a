/*
 * Feeds a ViewPager2 from two parallel lists, pages and their ids, kept aligned by inserting both
 * at the same position.
 */
package com.jallenia.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages added with [addFragment]; each page's item id is the id given with it. */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = mutableListOf<Fragment>()
    private val ids = mutableListOf<Long>()

    fun addFragment(fragment: Fragment, position: Int, id: Long) {
        fragments.add(position, fragment)
        ids.add(position, id)
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = ids[position]

    /**
     * FragmentStateAdapter needs this alongside getItemId to drop fragments whose id has left the
     * list.
     */
    override fun containsItem(itemId: Long): Boolean = itemId in ids
}
