/*
 * Hosts four fragment pages in a ViewPager2 that stays in step with a bottom navigation bar, and
 * decides when page ads, the agreement dialog and guide dialogs appear. A tab tap moves the pager,
 * and onPageSelected moves the bar back and calls showPageAd. stateAdFlags holds one flag per page
 * marking that its ad has already run; onNewIntent, onResume after returning from background and
 * the equity dialog's close rewrite those flags. When the shortcut helper reports state through
 * onStateChanged, the activity shows a delete guide, shows a guide dialog, or builds a TaskChain
 * whose steps arrive in task() and advance with TaskChain.nextTask.
 */
package com.jallenia.wallpaper.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.startover.AdInit
import com.jallenia.ad.taskchain.TaskChain
import com.jallenia.ad.taskchain.TaskType
import com.jallenia.ad.taskchain.listener.TaskChainListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.bean.RefreshAdInfoEvent
import com.jallenia.wallpaper.databinding.ActivityMainBinding
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.event.DesktopClassEvent
import com.jallenia.wallpaper.event.FreewallpaperClassifyEvent
import com.jallenia.wallpaper.event.FreewallpaperMainEvent
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.fragment.ClassifyFragment
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.OtherFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.ui.viewmodel.MainActivityViewModel
import com.jallenia.wallpaper.util.ClassifyUtils
import com.google.android.material.navigation.NavigationBarView
import com.hnfywallpaper.pick.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdPolicy
import unnamed.AppConfig
import unnamed.AppSession
import unnamed.PreferenceStore
import unnamed.ToastUtils2
import unnamed.WallpaperDialogs
import unnamed.WallpaperShortcutHelper
import unnamed.setOnThrottledClickListener

class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>(), TaskChainListener,
    WallpaperShortcutHelper.StateCallback {
    private lateinit var fragmentAdapter: FragmentAdapter
    private var lastBackPressTime: Long = 0
    /**
     * Indexed by page 0..3, where 1 means that page's ad has already run in this cycle. Page 0
     * starts at 1, so the first selection of page 0 shows no ad.
     */
    private val stateAdFlags: ArrayList<Int> = arrayListOf(1, 0, 0, 0)
    private var agreementDialog: AgreementDialog?=null
    /**
     * Written on each page selection, saved in onSaveInstanceState and restored in onCreate.
     */
    private var bottomPosition = 0
    /**
     * Set by showPageAd; onNewIntent and onResume use it to pick which flag to mark or which page
     * ad to replay.
     */
    private var currentPage=0
    /**
     * Kept so the guide-video callbacks in onStateChanged can dismiss the dialog after starting
     * playback.
     */
    private var guideDialog: Dialog?=null
    override fun getLayoutId() = R.layout.activity_main
     override  fun initView() {
        if (AppConfig.instance.token.isNullOrEmpty()) {
            AppConfig.instance.onTokenInvalid {
            }
        }
        // Registered here so that later helper state reports reach onStateChanged on this
        // activity.
        WallpaperShortcutHelper.instance.setCallback(this)
        //设置适配器
        ClassifyUtils.initData()
        // The fourth argument is a distinct id per page (111L to 444L), added in the same order as
        // the page positions.
        fragmentAdapter=FragmentAdapter(this)
        fragmentAdapter.addFragment(MainFragment.newInstance(0),0,111L)
        fragmentAdapter.addFragment(ClassifyFragment(),1,222L)
        fragmentAdapter.addFragment(OtherFragment(),2,333L)
        fragmentAdapter.addFragment(UserFragment.newInstance(3),3,444L)
        // Swiping is off, so only the bottom bar, DesktopClassEvent, selectTab and setCurrentItem
        // calls can change the page.
        mDataBinding.viewPager.isUserInputEnabled = false
        // The limit equals the page count of 4, so every page stays alive while hidden.
        mDataBinding.viewPager.offscreenPageLimit = fragmentAdapter.getItemCount()
        mDataBinding.viewPager.adapter = fragmentAdapter
        //viewPager2监听事件
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
               // This activity's own RefreshAdInfoEvent handler is empty, so only other
               // subscribers act on the position.
               EventBus.getDefault().post(RefreshAdInfoEvent(position))
                showPageAd(position)
                when (position) {
                    0 -> {
                        mDataBinding.guideImage.visibility = View.GONE
                        // Setting selectedItemId fires the item listener below, which sees
                        // currentItem already at 0 and does not call setCurrentItem again, so the
                        // two listeners do not loop.
                        mDataBinding.bottomNav.selectedItemId = R.id.test_1
                    }
                    1 -> {
                        mDataBinding.guideImage.visibility = View.GONE
                        mDataBinding.guideImage.getAnimation()?.cancel()
                        mDataBinding.bottomNav.selectedItemId = R.id.test_2
                    }
                    2 -> {
                        mDataBinding.guideImage.visibility = View.GONE
                        mDataBinding.guideImage.getAnimation()?.cancel()
                        mDataBinding.bottomNav.selectedItemId = R.id.test_3
                    }
                    3 -> {
                        mDataBinding.guideImage.visibility = View.GONE
                        mDataBinding.guideImage.getAnimation()?.cancel()
                        mDataBinding.bottomNav.selectedItemId = R.id.test_4
                    }
                }
                bottomPosition = position
            }
        })
        // The menu is inflated here, so the pager callback above must not run before the bar has
        // items.
        mDataBinding.bottomNav.inflateMenu(R.menu.main_bottom_menu)
        // A null tint list lets each menu icon keep its own drawable colours.
        mDataBinding.bottomNav.itemIconTintList = null
        mDataBinding.bottomNav.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED)
        // 为其设置 item 的选中监听
        mDataBinding.bottomNav.setOnItemSelectedListener { item ->
            return@setOnItemSelectedListener  when (item.itemId) {
                R.id.test_1 -> {
                    // Each branch skips setCurrentItem when the pager already shows that page; the
                    // false argument switches without a scroll animation.
                    if (mDataBinding.viewPager.currentItem != 0) {
                        mDataBinding.viewPager.setCurrentItem(0, false)
                    }
                    true
                }
                R.id.test_2 -> {
                    if (mDataBinding.viewPager.currentItem != 1) {
                        mDataBinding.viewPager.setCurrentItem(1, false)
                    }
                    true
                }
                R.id.test_3 -> {
                    if (mDataBinding.viewPager.currentItem != 2) {
                        mDataBinding.viewPager.setCurrentItem(2, false)
                    }
                    true
                }
                R.id.test_4 -> {
                    if (mDataBinding.viewPager.currentItem != 3) {
                        mDataBinding.viewPager.setCurrentItem(3, false)
                    }
                    true
                }
                else -> false
            }
        }

        // Taps within 2000 ms of the last accepted one are ignored, so a quick double tap opens
        // one SearchActivity.
        mDataBinding.search.setOnThrottledClickListener(2000L){
      startActivity(Intent(this, SearchActivity::class.java))
        }
        mDataBinding.viewPager.setCurrentItem(currentPage)
        // Passes the three AdInit values to the shared helper, which reports state back through
        // onStateChanged.
        WallpaperShortcutHelper.instance.updateState(
            AdInit.isShowAdGuide,
            AdInit.isShowShortcut,
            AdInit.showAdGuideInsertNum
        )
    }

    override fun initDataObserver() {

    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: a press at 10000 ms shows the toast; a press at 11500 ms is 1500 ms later and
        // finishes; a press at 12500 ms is 2500 ms later and shows the toast again.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils2.show("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the bottom position is restored; currentPage and stateAdFlags start fresh.
        savedInstanceState?.let {
            if (it.containsKey("bottom_position")) {
                bottomPosition = it.getInt("bottom_position")
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreewallpaperClassifyEvent(event: FreewallpaperClassifyEvent) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreewallpaperMainEvent(event: FreewallpaperMainEvent) {
    }
    /**
     * 桌面壁纸分类事件
     * @param event DesktopClassEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDesktopWallpaperClassifyEvent(event: DesktopClassEvent) {
        // event.type is used directly as the page index.
        mDataBinding.viewPager.setCurrentItem(event.type)
    }
    override fun regEvent()=true
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAdInfoEvent(event: RefreshAdInfoEvent) {
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A pending helper state means this intent should lead to the delete guide after one ad.
        val isPending = WallpaperShortcutHelper.instance.isPending
        if (isPending) {
            // All flags are cleared, then the current page is marked, so showPageAd does not show
            // a second ad for this page on top of the one below.
            stateAdFlags[0] = 0
            stateAdFlags[1] = 0
            stateAdFlags[2] = 0
            stateAdFlags[3] = 0
            when (currentPage) {
                0 -> stateAdFlags[0] = 1
                1 -> stateAdFlags[1] = 1
                2 -> stateAdFlags[2] = 1
                3 -> stateAdFlags[3] = 1
            }
            showAd {
                WallpaperDialogs.showDeleteGuideDialog(this) {
                    WallpaperShortcutHelper.instance.uninstallApp()
                }
                // The pending state is cleared only inside the ad callback, after the delete guide
                // has been shown.
                WallpaperShortcutHelper.instance.isPending=false
            }
        } else {
            // Clearing every flag lets showPageAd replay the ad for the page currently shown.
            stateAdFlags[0] = 0
            stateAdFlags[1] = 0
            stateAdFlags[2] = 0
            stateAdFlags[3] = 0
            showPageAd(currentPage)
        }
    }
    private fun showPageAd(page: Int) {
        currentPage=page
            // No page ad is shown or flagged until the agreement has been accepted.
            val isAgree=PreferenceStore.store.get("is_accept_agreement",false) as Boolean
            if (isAgree){
                // Example: with flags [1,0,0,0], selecting page 2 sets flags[2] to 1 and shows an
                // ad; selecting page 2 again shows nothing until a reset.
                if (stateAdFlags[page] == 0) {
                    stateAdFlags[page] = 1
                    showAd()
                }
            }
    }
    override fun onResume() {
        super.onResume()
        AppSession.refreshSession()
        // Returning from background clears all flags, so the current page ad shows again.
        if (SQAdManager.isFromBack() ) {
            stateAdFlags[0] = 0
            stateAdFlags[1] = 0
            stateAdFlags[2] = 0
            stateAdFlags[3] = 0
            showPageAd(currentPage)
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bottom_position", bottomPosition)
    }
    override fun onDestroy() {
        // The helper outlives this activity, so it must not keep it as its callback.
        WallpaperShortcutHelper.instance.removeCallback(this)
        super.onDestroy()
    }
    private fun runAdTaskChain() {
        val isAgree = AdPolicy.config.isAgreed
        val isFirstOpen = AppSession.isFirstOpen()
        // Example: an agreed, non-VIP repeat user with ads allowed gets [INTERSTITIAL_1, CUSTOM_1,
        // INTERSTITIAL_2]; a first-open user who has not agreed gets [INTERSTITIAL_1, PRIVACY,
        // INTERSTITIAL_3].
        val taskList = arrayListOf<TaskType>()
        // 普通插屏条件
        val canShowInterstitial =
            !AdPolicy.config.isVip &&
                    !SQAdManager.isOnlySplashAd() &&
                    !AdPolicy.isAdDisabled()
        if (canShowInterstitial) {
            taskList.add(TaskType.INTERSTITIAL_1)
        }
        if (!isFirstOpen) {
            taskList.add(TaskType.CUSTOM_1)
            if (canShowInterstitial) {
                taskList.add(TaskType.INTERSTITIAL_2)
            }
        }
        // 隐私
        if (!isAgree) {
            taskList.add(TaskType.PRIVACY)
            if (isFirstOpen) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }
        // This activity is passed as the listener, so task and taskComplete receive the chain's
        // callbacks.
        TaskChain.setTask(this, taskList, this)
        TaskChain.startTask(this)
    }
    /**
     * Only PRIVACY and CUSTOM_1 are handled here; every other TaskType takes no action in this
     * method.
     */
    override fun task(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                agreementDialog = AgreementDialog(this)
                agreementDialog?.let {
                    it.setOnAgreeListener {
                        // The agreement is stored before the chain advances, so showPageAd can
                        // show ads from then on.
                        PreferenceStore.store.put("is_accept_agreement",true)
                        TaskChain.nextTask(this, type)
                        agreementDialog?.dismiss()
                    }
                    it.show(supportFragmentManager, "agreement")
                }
            }
            TaskType.CUSTOM_1 -> {

                // The first lambda shows an ad whose close marks page 1 as shown, switches to tab
                // 1, records the guide as shown and advances the chain. Closing the dialog also
                // advances the chain, and a failed ad advances nothing.
                WallpaperDialogs.showEquityDialog(this, {
                    showAdWithCallbacks(
                        onShow = {  },
                        onClose = {
                            stateAdFlags[0] = 0
                            stateAdFlags[1] = 1
                            stateAdFlags[2] = 0
                            stateAdFlags[3] = 0
                            selectTab(1)
                            AppSession.setGuideShown(true)
                            TaskChain.nextTask(this, type)
                        }, onFail = {  })
                },onClose = {
                    TaskChain.nextTask(this, type)
                })
            }
            else -> {

            }
        }
    }
    /**
     * index is a menu position from 0 to 3; the bar is set first and the pager second, and
     * setCurrentItem with false switches without a scroll animation.
     */
    fun selectTab(index: Int) {
        mDataBinding.bottomNav.selectedItemId =
            mDataBinding.bottomNav.menu.getItem(index).itemId
        mDataBinding.viewPager.setCurrentItem(index, false)
    }

    override fun taskComplete() {

    }

    override fun onStateChanged(enabled: Boolean, pending: Boolean) {
        // The helper's enabled flag is overwritten with whether a wallpaper was set, whatever the
        // incoming enabled value was.
        val isSetSuccess = AppSession.isSetWallpaperSuccess()
        WallpaperShortcutHelper.instance.isEnabled = isSetSuccess
        // Before the guide has been shown, a pending state leads to an ad and then the delete
        // guide; an enabled state with no wallpaper set leads to the guide dialog; every other
        // case runs the ad task chain.
        if (!AdPolicy.config.isGuideShown() && pending) {
            showAd{
                WallpaperDialogs.showDeleteGuideDialog(this) {
                    WallpaperShortcutHelper.instance.uninstallApp()
                }
                WallpaperShortcutHelper.instance.isPending=false
            }
        } else if (!AdPolicy.config.isGuideShown() && enabled && !isSetSuccess) {
            // Marks the agreement as accepted, so later page switches can show ads.
            PreferenceStore.store.put("is_accept_agreement",true)
            // The dialog's main action plays the first video from guideVideo when one has been
            // loaded and has records; otherwise it does nothing.
            guideDialog = WallpaperDialogs.showEquityDialog(this, {
                viewModel.guideVideo.value?.let {
                    if (!it.records.isNullOrEmpty()) {
                        VideoBrowseActivity.start(
                            this,
                            arrayOf(it.records[0].videoUrl ), arrayOf(it.records[0].coverUrl),
                            arrayOf(it.records[0].id.toString()), 0, isNewGuideMode = true
                        )
                        guideDialog?.dismiss()
                    } }
            }, {})
            // Loads a random guide video, then shows an ad; closing the ad plays the video's first
            // record, and a failed ad enables the dialog's reward button again.
            viewModel.getGuideRandVideo{
                showAdWithCallbacks(
                    onShow = { },
                    onClose = {
                        if (it.records.isNotEmpty()) {
                            VideoBrowseActivity.start(
                                this,
                                arrayOf(it.records[0].videoUrl ), arrayOf(it.records[0].coverUrl),
                                arrayOf(it.records[0].id.toString()), 0, isNewGuideMode = true
                            )
                            guideDialog?.dismiss()
                        } },
                    onFail = {
                        guideDialog?.findViewById<LinearLayout>(R.id.reward_button)?.isEnabled = true
                    }
                )
            }
        }  else {
            runAdTaskChain()
        }
    }

}
