/*
 * Inflates a data-bound layout, then calls initView and initDataObserver each time a view is made.
 * It defers lazyLoadData to the first resume of the fragment instance, so a rebuilt view repeats
 * the setup hooks but not the load.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * Fragment counterpart of [BaseActivity]; [lazyLoadData] runs once, on the first onResume.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    lateinit var binding: DB
    /**
     * Kept on the instance, not the view, so it survives view recreation and lazyLoadData runs at
     * most once.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()

    open fun lazyLoadData() {}

    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so regEvent must give the same answer
        // both times.
        if (regEvent()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
