/*
 * Drives the user profile page: nickname and avatar, collect, download and history counts, links
 * to other screens, and a feed ad slot. initView creates a main-thread Handler whose callback
 * subscribes to the three counters, and onResume or a login event posts message 1 to it after 500
 * ms. initView also sets up one-click phone login through OneClickAuth, with callbacks, a UI
 * config, a failure handler and an extra custom view. lazyLoadData fills in the user info and asks
 * the host activity for a feed ad. EventBus handlers hide or restore that ad and refresh the page
 * after login.
 */
package com.jallenia.wallpaper.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.event.AddAdStartFeed
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.event.RemoveAdStartFeed
import com.jallenia.wallpaper.ui.activity.AboutUsActivity
import com.jallenia.wallpaper.ui.activity.FeedBackActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.SmsLoginActivity
import com.hnfywallpaper.pick.R
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdPolicy
import unnamed.AppConfig
import unnamed.DownloadCounter
import unnamed.CollectCounter
import unnamed.HistoryCounter
import unnamed.LoginTracker
import unnamed.OneClickAuth
import unnamed.PolicyUrls
import unnamed.DpUtil

class UserFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {
    /**
     * Backs ViewPager2Adapter: each position is used directly as an index into this list.
     */
    private val fragmentList = arrayListOf<Fragment>()
    /**
     * Null until initView runs; every caller uses a safe call, so a message sent before that is
     * simply dropped.
     */
    private var handler: Handler? = null
    
    /**
     * Holds the latest count for each key, all starting at 0; the handler callback writes the
     * download and history entries here before showing them.
     */
    private val badgeCounts = hashMapOf(
        "like" to 0,
        "collect" to 0,
        "download" to 0,
        "history" to 0,
        "myVideo" to 0,
        "myImage" to 0,
        "myHead" to 0,
        "myGroupImage" to 0
    )
    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    companion object {


        /**
         * typeId goes into the arguments Bundle under "TYPE_KEY", so it survives when the system
         * recreates the fragment, which constructor parameters would not.
         */
        fun newInstance( typeId:Int): UserFragment {
            val args = Bundle()
            val fragment = UserFragment()
            args.putInt("TYPE_KEY", typeId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter is tied to this fragment, so its child pages follow this fragment's lifecycle.
     * It returns the stored instances instead of creating new ones, and its item count follows
     * fragmentList.size.
     */
    inner class ViewPager2Adapter protected constructor() :
        FragmentStateAdapter(this@UserFragment) {
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }


    override fun initView() {
        // The callback never checks msg.what, so any message runs it; it runs on the main looper,
        // so it may write to the binding's views directly.
        handler = Handler(requireContext().mainLooper, Handler.Callback {
            // 刷新收藏、下载和历史数量
            CollectCounter.observe { collectSize ->
                binding.tvCollectCount.text  = (collectSize?.collectNum ?: 0).toString()
            }

            // Each new download count is stored in badgeCounts and then read back for display.
            DownloadCounter.observe { downloadNum ->
                badgeCounts["download"] = downloadNum
                binding.tvDownloadCount.text= badgeCounts["download"].toString()
            }

            HistoryCounter.observe { historyNum ->
                badgeCounts["history"] = historyNum
                binding.tvHistoryCount.text= badgeCounts["history"].toString()
            }
            // Returning false leaves the message unconsumed, so Handler.handleMessage still runs
            // after this callback.
            false
        })

        // Login setup runs before the listeners are attached, so OneClickAuth is configured before
        // a tap on the avatar can call checkLogin.
        setupOneClickLogin()
        initListener()
    }

    /**
     * 设置一键登录配置
     */
    private fun setupOneClickLogin() {
        // 1. 注册认证信息
        OneClickAuth.setup(
            ctx = requireContext(),
            authSecret = ProjectJsonConfig.getAliMobileOneClickLoginKey(),
            onGetTokenFailure = OneClickErrorHandler,
            onPrivacyDenied = OneClickLoginPrivacyDenied,
            onLoginClick = {
                // 输入其他账号
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            },
        )

        // 2. 设置UI配置
        val config = AuthUIConfig.Builder()
            .setAppPrivacyOne("《服务协议》",  PolicyUrls.userAgreementUrl())
            .setAppPrivacyTwo("《隐私条款》",PolicyUrls.privacyPolicyUrl())
            .setAppPrivacyColor(
                Color.parseColor("#FF0A84FF"),
                Color.parseColor("#FF0A84FF")
            )
            .setUncheckedImgPath("selector_denied") //设置未选中隐私协议的的勾选图片
            .setCheckedImgPath("selector_agreen") //设置选中隐私协议的的勾选图片
            .setNavHidden(true) //隐藏导航栏
            .setLogoHidden(false)
            .setLogoImgPath("icon_app_logo")
            .setLogoWidth(100)
            .setLogoHeight(100)
            .setSloganHidden(true)
            .setSwitchAccHidden(false)
            .setSwitchOffsetY(410)
            .setPrivacyState(false)//设置隐私协议的初始状态
            .setLogBtnBackgroundDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.shape_login
                )
            )
            .setCheckboxHidden(false)
            .setCheckBoxHeight(15)
            .setCheckBoxWidth(15)
            .setLogBtnWidth(260)
            .setLogBtnHeight(46)
            .setLogBtnOffsetY(336)
            .setLightColor(true)
            .setLogBtnText("本机号码一键登录")
            .setSwitchAccText("其他手机号登录")
            .setStatusBarColor(Color.TRANSPARENT) // 状态栏色值
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setWebNavTextSize(20)
            .setNumberSize(28)
            .setNumberColor(Color.parseColor("#333333"))
            .setNumFieldOffsetY(240)
            .setVendorPrivacyPrefix("《")// 运营商协议名称左符号
            .setVendorPrivacySuffix("》")// 运营商协议名称右符号
            .setLogBtnTextColor(Color.BLACK)
            .create()

        // The built config supplies the agreement links, which use the same PolicyUrls as the
        // agreement rows on this page, and an unchecked privacy box (setPrivacyState(false)).
        OneClickAuth.setUiConfig(config)

        // 处理一键登录失败
        OneClickAuth.setFailureHandler(requireContext(),OneClickLoginFailure)
        // Puts the custom "其他登录方式" block into the body of the auth page, beneath the login button.
        addOtherLoginOptions()
    }

    /**
     * Builds a full-size FrameLayout holding a vertical LinearLayout: a label with decorative
     * drawables on both sides, then a login icon below it.
     */
    private fun addOtherLoginOptions() {
        val view = FrameLayout(requireContext())

        val ll = LinearLayout(requireContext())

        val textView = TextView(requireContext())
        textView.text = "其他登录方式"
        textView.setTextColor(Color.parseColor("#666666"))
        val leftDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.shape_login_other_left, null)
        // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds variant;
        // without them the side drawables would draw at zero size.
        leftDrawable?.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
        val rightDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.shape_login_other_right, null)
        rightDrawable?.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
        textView.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
        // This value is in raw pixels, not dp, unlike the DpUtil values used below.
        textView.compoundDrawablePadding = 6

        val wxLoginIcon = ImageView(requireContext())
        // The 8 dp top padding puts a gap between the label and the icon.
        wxLoginIcon.setPadding(0, DpUtil.dp( 8), 0, 0)
        wxLoginIcon.setImageResource(R.mipmap.ic_login_wx)


        ll.addView(textView)
        ll.addView(wxLoginIcon)

        view.addView(ll)

        // Replacing the default params from addView with FrameLayout.LayoutParams makes the cast
        // to MarginLayoutParams below valid, since FrameLayout.LayoutParams extends it.
        ll.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Bottom and center-horizontal gravity pin both children to the bottom middle; the 113 dp
        // bottom margin set below lifts them off the bottom edge.
        ll.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        ll.orientation = LinearLayout.VERTICAL
        val params = ll.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = DpUtil.dp( 113)
        // Assigning the params again, even though it is the same object, makes the view take up
        // the new margin.
        ll.layoutParams = params

        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // ROOT_VIEW_ID_BODY places the custom view in the body area of the auth page.
        val authRegisterViewConfig = AuthRegisterViewConfig.Builder()
            .setView(view)
            .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
            .build()

        // Only wxLoginIcon is passed as the click target, so a tap on the label does nothing; a
        // tap on the icon runs OneClickLoginFallback.
        OneClickAuth.addRegisterView(
            config = authRegisterViewConfig,
            clickView = wxLoginIcon,
            onClick = OneClickLoginFallback
        )
    }

    /**
     * Passes the message from a failed token request to the account's oneClickLogin.
     */
    private val OneClickErrorHandler:(msg:String)-> Unit = {
            AppConfig.account().oneClickLogin(it)
    }


    /**
     * This callback, the fallback callback and the failure callback all do the same thing: each
     * creates a new LoginTracker and records "login".
     */
    private val OneClickLoginPrivacyDenied:()->Unit = {
        LoginTracker().track("login")
    }

    private val OneClickLoginFallback:()->Unit = {
        LoginTracker().track("login")
    }

    private val OneClickLoginFailure:()->Unit = {
        LoginTracker().track("login")
    }

    private fun initListener() {
        // 我的类型页面（类型 2）
        binding.myTypeEntry2.setOnClickListener { onMyTypeTwoClick() }

        // 我的类型页面（类型 3）
        binding.myTypeEntry3.setOnClickListener { onMyTypeThreeClick() }

        // 我的类型页面（类型 4）
        binding.myTypeEntry4.setOnClickListener { onMyTypeFourClick() }

        // 点击头像进入设置或登录
        binding.ivAvatar.setOnClickListener { onSettingsClick() }

        // 意见反馈
        binding.feedbackEntry.setOnClickListener { onFeedbackClick() }

        // 用户协议
        binding.userAgreementEntry.setOnClickListener { onUserAgreementClick() }

        // 隐私协议
        binding.privacyPolicyEntry.setOnClickListener { onPrivacyPolicyClick() }

        // 关于我们
        binding.aboutUsEntry.setOnClickListener { onAboutClick() }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        // Login state and profile are read separately, so userInfo can be null while logged in. In
        // that case the nickname is left as it was and Glide gets a null model.
        val isLogin = AppConfig.account().isLogin()
        val model:UserBean? = AppConfig.account().userInfo()

        if (isLogin){
            model?.let {
                // TextUtils.isEmpty treats null and "" as empty, which gives "用户". A nickname that
                // is only spaces passes the check and trims to "", while " Ann " is shown as
                // "Ann".
                if (!TextUtils.isEmpty(it.nickname)){
                    binding.tvNickname.text = it.nickname.trim()
                } else {
                    binding.tvNickname.text = "用户"
                }
            }

            // Glide.with(view) ties the request to the view's lifecycle. circleCrop makes the
            // avatar round, and the error image is shown if the load fails.
            Glide.with(binding.ivAvatar)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.mipmap.ic_avatar_default) //图片加载出错时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                )
                .load(model?.headimgurl)
                .into(binding.ivAvatar)

        } else {
            // In the guest branch the avatar URL is still loaded if one exists; ic_user_not_login
            // is shown if that load fails.
            binding.tvNickname.text  = "游客"

            Glide.with(binding.ivAvatar)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.mipmap.ic_user_not_login) //图片加载出错时显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                )
                .load(model?.headimgurl)
                .into(binding.ivAvatar)
        }
    }

    /**
     * 已登录时进入设置界面，未登录时发起登录
     */
    private fun onSettingsClick() {
        // Login state is read at the moment of the click, not taken from earlier data.
        if (AppConfig.account().isLogin()) {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        } else {
            // The lambda that opens SmsLoginActivity is handed to OneClickAuth.checkLogin, which
            // decides whether and when it runs.
            OneClickAuth.checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
        }
    }

    /**
     * 意见反馈入口
     */
    private fun onFeedbackClick() {
        startActivity(Intent(requireContext(), FeedBackActivity::class.java))
    }

    /**
     * 打开用户协议页面
     */
    private fun onUserAgreementClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // The user-agreement and privacy rows open the same WebViewActivity; only the "url" extra
        // differs.
        intent.putExtra("url", PolicyUrls.userAgreementUrl())
        startActivity(intent)
    }

    /**
     * 打开隐私条款页面
     */
    private fun onPrivacyPolicyClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", PolicyUrls.privacyPolicyUrl())
        startActivity(intent)
    }

    /**
     * 关于我们页面
     */
    private fun onAboutClick() {
        startActivity(Intent(requireContext(), AboutUsActivity::class.java))
    }

    /**
     * 打开我的类型页面（类型 2）
     */
    private fun onMyTypeTwoClick() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity; the
        // same applies to the type 3 and type 4 rows.
        MyTypeActivity.start(
            requireActivity() as AppCompatActivity,
            2
        )
    }

    /**
     * 打开我的类型页面（类型 3）
     */
    private fun onMyTypeThreeClick() {
        MyTypeActivity.start(
            requireActivity() as AppCompatActivity,
            3
        )
    }

    /**
     * 打开我的类型页面（类型 4）
     */
    private fun onMyTypeFourClick() {
        MyTypeActivity.start(
            requireActivity() as AppCompatActivity,
            4
        )
    }

    /**
     * Left empty; the counts are loaded through the handler callback instead.
     */
    override fun initDataObserver() {

    }

    /**
     * The cast requires the host to be a BaseActivity; "UserFragment" is the tag passed along with
     * the ad container.
     */
    override fun lazyLoadData() {
        refreshUserInfo()

        (requireActivity() as BaseActivity<*, *>).showFeedAd(
            binding.feedAdContainer,
            "UserFragment"
        )
    }

    override fun regEvent(): Boolean {
        return true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The global feed-hidden flag is set before the container is hidden; GONE also frees the
        // container's space in the layout.
        AdPolicy.setFeedHidden(true)
        binding.feedAdContainer.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        // Clears the flag, shows the container again and requests a fresh feed ad for it.
        AdPolicy.setFeedHidden(false)
        binding.feedAdContainer.visibility = View.VISIBLE

        (requireActivity() as BaseActivity<*, *>).showFeedAd(
            binding.feedAdContainer,
            "UserFragment"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        refreshUserInfo()

        // Cancelling any pending message before posting a new one merges bursts into a single
        // refresh. For example, a resume at 0 ms and a login event at 200 ms give one refresh at
        // 700 ms.
        handler?.removeMessages(1)
        handler?.sendEmptyMessageDelayed(1, 500)
    }

    override fun onResume() {
        // On resume only the counters are refreshed; nickname and avatar are refreshed only by
        // lazyLoadData and by login events.
        super.onResume()

        handler?.removeMessages(1)
        handler?.sendEmptyMessageDelayed(1, 500)
    }
}
