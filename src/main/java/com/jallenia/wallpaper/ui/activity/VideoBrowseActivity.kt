/*
 * Shows a swipeable pager of video wallpapers, one VideoBrowseFragment per play URL, built from
 * three parallel intent arrays of play URLs, preview image URLs and ids. Each page selection posts
 * a delayed handler message, and onHandleMessage then refreshes the collect icon and saves a
 * history record for that index. The collect, download and set-wallpaper buttons all index those
 * same arrays with the pager's current item, so the arrays must line up position by position.
 * Download and set-wallpaper run their work inside showRewardVideo callbacks, with boolean flags
 * that let the work run once per click. In new-guide mode the wallpaper flow starts as soon as the
 * screen opens, and a WallpaperComplete event closes the screen.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
import android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT
import android.content.ComponentName
import android.content.Intent
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.dialog.VideoWallpaperDialog
import com.jallenia.wallpaper.dialog.fragment.VideoBrowseFragment
import com.jallenia.wallpaper.event.WallpaperComplete
import com.jallenia.wallpaper.service.WallpaperService
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.WallpaperDownloader
import com.jallenia.wallpaper.view.weight.LoadingDialog
import com.hnfywallpaper.pick.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdPolicy
import unnamed.AppLogger
import unnamed.AppSession
import unnamed.DownloadListener
import unnamed.DownloadLogRepository
import unnamed.HistoryRepository
import unnamed.PermissionHelper
import unnamed.StatusBarHelper
import unnamed.VideoCollectRepository
import unnamed.clickNoRepeat

class VideoBrowseActivity : BaseActivity<BaseViewModel<*>, ActivityVideoBrowseBinding>() {
    private var fragmentAdapter: FragmentAdapter? = null
    /**
     * Page to open first, read from GOTO_VIDEO_INDEX_KEY and defaulting to 0; it is applied only
     * after the adapter is attached.
     */
    private var startIndex = 0
    /**
     * Play URLs; their count sets the number of pages, and index i here must describe the same
     * video as index i in urlImageList and urlIdList.
     */
    private var urlList: Array<String>? = null
    private var urlImageList: Array<String>? = null
    private var urlIdList: Array<String>? = null
    /**
     * Stays 0 until a checkCollected answer arrives, and the collect button refuses clicks while
     * it is 0; the toggle then moves it between 1 (collected) and 2.
     */
    private var likeState = 0
    private var fromSearch = false
    private var fromHistory = false

    /**
     * 防止重复触发下载
     */
    private var isDownloading = false
    /**
     * When true, initView starts the set-wallpaper flow straight away and onWallpaperSettingsEvent
     * closes the activity.
     */
    private var isNewGuideMode = false

    private var loadingDialog: LoadingDialog? = null
    private var wallpaperDialog: VideoWallpaperDialog? = null

    /**
     * 防止多次点击设置
     */
    private var isWallpaperRequesting: Boolean = false
    /**
     * Stores the state and swaps the button's left drawable; only 1 shows the liked icon, so 0, 2
     * or any other status shows the plain one.
     */
    private fun updateLikeState(state: Int) {
        likeState = state
        if (state == 1) {
            val drawable =
                AppCompatResources.getDrawable(this, R.mipmap.ic_preview_like_2)
            mDataBinding.butVideoBrowseCollect.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null,
                null
            )
        } else {
            val drawable = AppCompatResources.getDrawable(
                this, R.mipmap.ic_preview_lick
            )
            mDataBinding.butVideoBrowseCollect.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null,
                null
            )
        }
    }

    /**
     * Used only by the new-guide path: it passes false as the third argument, ignores the
     * callback's result and opens the chooser with startActivity, so onActivityResult gets no 1102
     * result from this path.
     */
    private fun setVideoWallpaper(url: String) {
        WallpaperDownloader.download(this, url, false) {
            loadingDialog?.dismiss()

            val intent = Intent(ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this, WallpaperService::class.java)
            )
            startActivity(intent)
        }
    }

    /**
     * Ad layout and label are shown only when AdPolicy.instance.canShowAd() is true and
     * SQAdManager.isOnlySplashAd() is false.
     */
    override fun initView() {

        if (!AdPolicy.instance.canShowAd() || SQAdManager.isOnlySplashAd()) {
            mDataBinding.videoBrowseAdLayout.visibility = View.GONE
            mDataBinding.videoBrowseAdLabel.visibility = View.GONE
        } else {
            mDataBinding.videoBrowseAdLayout.visibility = View.VISIBLE
            mDataBinding.videoBrowseAdLabel.visibility = View.VISIBLE
        }
        loadingDialog = LoadingDialog(this)
        // These keys must match the ones written by start(); a missing array leaves its field
        // null.
        urlImageList = intent.getStringArrayExtra("GOTO_VIDEO_IMG_LIST_KEY")
        urlList = intent.getStringArrayExtra("GOTO_VIDEO_LIST_KEY")
        urlIdList = intent.getStringArrayExtra("GOTO_VIDEO_ID_LIST_KEY")
        startIndex = intent.getIntExtra("GOTO_VIDEO_INDEX_KEY", 0)
        fromSearch = intent.getBooleanExtra("FROM_SEARCH", false)
        fromHistory = intent.getBooleanExtra("FROM_HISTORY", false)
        isNewGuideMode = intent.getBooleanExtra("ARGUMENT_IS_NEW_GUIDE_MODE", false)
        fragmentAdapter = FragmentAdapter(this@VideoBrowseActivity)
        // One fragment per URL, each added with its index and a second value of index × 10, e.g.
        // 0, 10 and 20 for three videos; with a null urlList the adapter stays empty.
        if (urlList != null) {
            for (i in urlList!!.indices) {
                fragmentAdapter?.addFragment(VideoBrowseFragment.newInstance(urlList!![i]), i, i * 10L)
            }
            // More than two videos caps preloading at 2; otherwise the limit equals the page
            // count, e.g. 1 for a single video.
            if (urlList!!.size > 2) {
                mDataBinding.vpVideoBrowse.offscreenPageLimit = 2
            } else {
                mDataBinding.vpVideoBrowse.offscreenPageLimit = fragmentAdapter!!.itemCount
            }
        }
        mDataBinding.vpVideoBrowse.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posts what = 1 with the page in arg1 after 500 ms for onHandleMessage. Nothing
                // here removes earlier messages, so a quick swipe past several pages still checks
                // and records each of them.
                mHandler.sendMessageDelayed(
                    mHandler.obtainMessage(
                        1,
                        position,
                        0
                    ), 500
                )
            }
        })
        // The callback is registered before the adapter and start index are set, so the selections
        // they trigger are reported too.
        mDataBinding.vpVideoBrowse.adapter = fragmentAdapter
        mDataBinding.vpVideoBrowse.currentItem = startIndex
        mDataBinding.butVideoBrowseBack.setOnClickListener { onBackPressed() }
        val params = mDataBinding.butVideoBrowseBack.layoutParams as FrameLayout.LayoutParams
        // Pushes the back button down by the status bar height so it sits below the status bar.
        params.topMargin = StatusBarHelper.getStatusBarHeight()
        mDataBinding.butVideoBrowseBack.layoutParams = params
        if (CommonUtil.hideDownload()) {
            mDataBinding.butVideoBrowseDownload.visibility = View.INVISIBLE
        }
        mDataBinding.butVideoBrowseDownload.setOnClickListener { downloadVideo() }
        mDataBinding.butVideoBrowseCollect.clickNoRepeat {
            // A zero state means no collect status has arrived yet, so the toggle would have
            // nothing to flip.
            if (likeState == 0) {
                showToast("请求服务异常!")
                return@clickNoRepeat
            }
            try {
                val currentItem = mDataBinding.vpVideoBrowse.currentItem
                // A null or too-short id array throws here, and the catch below shows an error
                // toast.
                val videoId = urlIdList!![currentItem]
                // Uses the same "1" type as checkCollected. On code 0 the local state flips, 1 to
                // 2 and anything else to 1, and RESULT_OK tells the caller that started this
                // screen with request 999 that something changed.
                VideoCollectRepository.collect(
                    "1",
                    videoId,
                    fromSearch
                ) { code: Int ->
                    if (code == 0) {
                        if (likeState == 1) {
                            showToast("取消收藏成功")
                            updateLikeState(2)
                        } else {
                            showToast("收藏成功")
                            updateLikeState(1)
                        }
                        setResult(RESULT_OK)
                    } else {
                        showToast("请求失败!")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("收藏异常！")
            }
        }
        mDataBinding.butVideoBrowseSetWallpaper.setOnClickListener {
            // Cleared on each click so that the failFunc body below runs at most once per click,
            // even if the callback is invoked more than once.
            isWallpaperRequesting = false
            // startFunc only asks for permissions; the wallpaper work lives in failFunc.
            showRewardVideo(startFunc = {
                PermissionHelper.checkPermission(this)
            }, failFunc = {
                if (isWallpaperRequesting) return@showRewardVideo
                isWallpaperRequesting = true
                if (wallpaperDialog == null) {
                    // The dialog is created once and reused, while its callback is replaced on
                    // every click so it always reads the current page.
                    wallpaperDialog = VideoWallpaperDialog(this)
                }
                wallpaperDialog?.setCallback { isChecked: Boolean ->
                    loadingDialog?.show()
                    try {
                        val currentItem = mDataBinding.vpVideoBrowse.currentItem
                        val url = urlList!![currentItem]
                        // isChecked from the dialog is passed straight through. A non-empty result
                        // string is shown as a toast, an empty one opens the live wallpaper
                        // chooser for result 1102, and the loading dialog is dismissed either
                        // way.
                        WallpaperDownloader.download(this, url, isChecked) { result: String ->
                            if (!TextUtils.isEmpty(result)) {
                                showToast(result)
                            } else {
                                val intent = Intent(ACTION_CHANGE_LIVE_WALLPAPER)
                                intent.putExtra(
                                    EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    ComponentName(this, WallpaperService::class.java)
                                )
                                startActivityForResult(intent, 1102)
                            }
                            loadingDialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("URL下载异常")
                        loadingDialog?.dismiss()
                    }
                }
                wallpaperDialog?.show(supportFragmentManager, "voice")
            })

        }
        // The set button stays disabled until finishFunc or the WallpaperComplete event re-enables
        // it. failFunc sets the current page as wallpaper directly, without the options dialog.
        if (isNewGuideMode) {
            mDataBinding.butVideoBrowseSetWallpaper.isEnabled = false
            showRewardVideo(
                startFunc = {},
                failFunc = {
                    val currentItem = mDataBinding.vpVideoBrowse.currentItem
                    val url = urlList!![currentItem]
                    setVideoWallpaper(url)
                },
                finishFunc = {
                    mDataBinding.butVideoBrowseSetWallpaper.isEnabled = true
                }
            )
            // Counts 3 s in 1 s ticks on the button label. The seconds value is truncated, e.g.
            // 1990 ms left gives 1, and the label reverts when the value reaches 0 or the timer
            // finishes.
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val second = millisUntilFinished / 1000
                    if (second == 0L) {
                        mDataBinding.tvVideoBrowseSetWallpaper.text = "设置为壁纸"
                    } else {
                        mDataBinding.tvVideoBrowseSetWallpaper.text = "设置壁纸中$second" + "s..."
                    }
                }

                override fun onFinish() {
                    mDataBinding.tvVideoBrowseSetWallpaper.text = "设置为壁纸"
                }
            }.start()
        }
    }

    /**
     * 切换页面后查询收藏状态并保存浏览记录
     */
    override fun onHandleMessage(msg: Message): Boolean {
        // arg1 is the selected page. A null or short array throws at one of these reads, and the
        // catch then skips both the status check and the history insert.
        if (msg.what == 1) {
            try {
                val videoPlayUrl = urlList!![msg.arg1]
                val videoSourceUrl = urlImageList!![msg.arg1]
                val id = urlIdList!![msg.arg1]
                // The server status goes straight into updateLikeState, so it also arms the
                // collect toggle.
                VideoCollectRepository.checkCollected(
                    "1",
                    id,
                    fromSearch
                ) { status: Int ->
                    updateLikeState(
                        status
                    )
                }
                val timeStamp = System.currentTimeMillis()
                // funImageType 1 marks a video entry here and in the download log record below.
                val historyBean = HistoryBean(
                    funImageType = 1,
                    videoPlayUrl = videoPlayUrl,
                    videoSourceUrl = videoSourceUrl,
                    timeStamp = timeStamp,
                    videoId = id,
                )
                HistoryRepository.insert(historyBean) { flag: Boolean ->
                    AppLogger.log(
                        if (flag) "保存浏览记录成功" else "保存浏览记录失败"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onHandleMessage(msg)
    }

    override fun initDataObserver() {}
    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_video_browse

    private fun downloadVideo() {
        // Reset per click so that one press starts at most one download even if failFunc fires
        // repeatedly.
        isDownloading = false
        showRewardVideo(startFunc = {
            PermissionHelper.checkPermission(this@VideoBrowseActivity)
        }, failFunc = {
            if (isDownloading) return@showRewardVideo
            isDownloading = true
            try {
                val currentItem = mDataBinding.vpVideoBrowse.currentItem
                val url = urlList!![currentItem]
                val imageUrl = urlImageList!![currentItem]
                val videoId = urlIdList!![currentItem]
                // The same name is used again after completion to find the file in
                // DOWNLOAD_ONE_DIR_PATH, so both places must build it the same way.
                val fileName = WallpaperDownloader.fileNameOf(url) + ".mp4"
                AriaDownloadManagement.instance.startOneDownloadFile(
                    this@VideoBrowseActivity,
                    url,
                    fileName,
                    object : DownloadListener {
                        override fun onDownloadComplete(isSuccess: Boolean) {
                            // Only the toast is moved to the main dispatcher; the rest of this
                            // callback runs on whatever thread the download manager calls it on.
                            launch(Dispatchers.Main) {
                                showToast(
                                    if (isSuccess) "下载成功 SDcard/Download目录"
                                    else "您未开启储存权限，无法使用此功能"
                                )
                            }
                            // On success the media scan is sent only if the file exists, and any
                            // error there is ignored. The download log is written either way, even
                            // when the file was not found.
                            if (isSuccess) {
                                try {
                                    val file = File(
                                        AriaDownloadManagement.instance.DOWNLOAD_ONE_DIR_PATH,
                                        fileName
                                    )
                                    if (file.exists()) {
                                        CommonUtil.notifyAlbumBroadcast(
                                            this@VideoBrowseActivity,
                                            file.absolutePath
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                                val timeStamp = System.currentTimeMillis()
                                DownloadLogRepository.insert(
                                    DownloadLogBean(
                                        funImageType = 1,
                                        imageUrl = imageUrl,
                                        videoUrl = url,
                                        timeStamp = timeStamp,
                                        videoId = videoId,
                                    )
                                ) { flag: Boolean ->
                                    AppLogger.log(
                                        if (flag) "保存下载记录成功" else "保存下载记录失败"
                                    )
                                }
                            }
                        }

                        override fun onDownloadProgress(progress: Int) {}
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("URL下载异常")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1102 comes only from the dialog path's startActivityForResult. The new-guide path uses
        // startActivity, so it never shows this toast.
        if (1102 == requestCode && resultCode == RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallpaperSettingsEvent(event: WallpaperComplete) {
        println("xs, onWallpaperSettingsEvent")
        // Any WallpaperComplete event sets the live wallpaper flag, whether or not the screen is
        // in new-guide mode.
        AppSession.setLiveWallpaperFlag(true)
        // Waits 1 s off the main thread, then returns to main and checks isDestroyed before
        // touching views. Only new-guide mode re-enables the button and closes the screen.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (!isDestroyed) {
                    if (isNewGuideMode) {
                        mDataBinding.butVideoBrowseSetWallpaper.isEnabled = true
                        finish()
                    }
                }
            }
        }
    }
    companion object {
        /**
         * The three arrays are expected to have equal length, and index should point into them;
         * the flags default to false.
         */
        fun start(
            activity: AppCompatActivity,
            urlList: Array<String>,
            urlImageList: Array<String>,
            urlIdList: Array<String>,
            index: Int,
            fromSearch: Boolean = false,
            fromHistory: Boolean = false,
            isNewGuideMode: Boolean = false
        ) {
            val intent = Intent(activity, VideoBrowseActivity::class.java)
            intent.putExtra("GOTO_VIDEO_INDEX_KEY", index)
            intent.putExtra("GOTO_VIDEO_LIST_KEY", urlList)
            intent.putExtra("GOTO_VIDEO_IMG_LIST_KEY", urlImageList)
            intent.putExtra("GOTO_VIDEO_ID_LIST_KEY", urlIdList)
            intent.putExtra("FROM_SEARCH", fromSearch)
            intent.putExtra("FROM_HISTORY", fromHistory)
            intent.putExtra("ARGUMENT_IS_NEW_GUIDE_MODE", isNewGuideMode)
            // Request 999 lets the caller receive the RESULT_OK that a successful collect toggle
            // sets.
            activity.startActivityForResult(intent, 999)
        }

    }
}
