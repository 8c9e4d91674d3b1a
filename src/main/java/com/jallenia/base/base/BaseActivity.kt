package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.SQAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.StatusBarHelper
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens: binds getLayoutId(), makes the view model of the first type argument,
 * then calls initView() and initDataObserver(). Coroutines launched on it end with the activity.
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var viewModel: VM

    val mHandler: Handler = Handler(Looper.getMainLooper()) { onHandleMessage(it) }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()

    /** True: the activity is on the event bus from onCreate to onDestroy. */
    open fun regEvent(): Boolean = false

    /** A view whose height is set to the status bar height. */
    open fun statusBarView(): View? = null

    open fun onHandleMessage(msg: Message): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        statusBarView()?.let { it.layoutParams.height = StatusBarHelper.getStatusBarHeight() }
        if (regEvent()) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        cancel()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    fun showAd(onClose: () -> Unit = {}) {
        SQAdManager.showInterstitial(this, {}, onClose, onClose)
    }

    fun showAdWithCallbacks(onShow: () -> Unit, onClose: () -> Unit, onFail: () -> Unit) {
        SQAdManager.showInterstitial(this, onShow, onClose, onFail)
    }

    fun showRewardVideo(startFunc: () -> Unit, failFunc: () -> Unit, finishFunc: () -> Unit = {}) {
        SQAdManager.showRewardVideo(this, startFunc, failFunc, finishFunc)
    }

    fun loadAd(container: ViewGroup, pos: String) {
        SQAdManager.loadAd(container, pos)
    }

    fun showFeedAd(container: ViewGroup, pos: String) {
        SQAdManager.loadAd(container, pos)
    }
}

/**
 * The class of the first type argument given by [owner]'s superclass; for `BaseViewModel<*>`
 * it is BaseViewModel itself.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel<*>> viewModelClass(owner: Class<*>): Class<VM> {
    val arg = (owner.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (arg is ParameterizedType) arg.rawType else arg) as Class<VM>
}
