/*
 * A lazily loaded page that inflates its layout and sets up no views or observers.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentMainBinding
import com.hnfywallpaper.pick.R

/** The home page of MainActivity. */
class MainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>() {
    override fun getLayoutId() = R.layout.fragment_main

    override fun initView() {}

    override fun initDataObserver() {}

    companion object {
        /**
         * Stores typeId under "TYPE_KEY" in the arguments Bundle, so the value survives the system
         * recreating the fragment; this class never reads it itself.
         */
        fun newInstance(typeId: Int): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            args.putInt("TYPE_KEY", typeId)
            fragment.arguments = args
            return fragment
        }
    }
}
