/*
 * Builds and shows the app's wallpaper dialogs. Each function inflates its own layout, wires
 * button listeners to the caller's callbacks and adjusts the window. All but the wallpaper-target
 * chooser return the dialog they create. No state is shared between calls, and every call makes a
 * new dialog. The equity dialog is the involved one: it reads reward, claim, wallpaper and
 * membership flags to pick which buttons show, may start an ad load into its container, and may
 * run a three-second countdown that later enables the reward button.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.CustomDialog
import com.jallenia.wallpaper.databinding.DialogEquityBinding
import com.jallenia.wallpaper.databinding.DialogToSetOpenBinding
import com.hnfywallpaper.pick.R

object WallpaperDialogs {

    /**
     * Shows a non-cancellable confirmation. Only the sure button runs onCompleted, after the
     * dialog is dismissed; cancel just closes it, and back press does nothing.
     */
    fun showDeleteGuideDialog(
        activity: Activity,
        onCompleted: () -> Unit
    ): Dialog {
        val dialog = CustomDialog(activity)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_delete, null)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = contentView.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)

        tvSure.setOnClickListener {
            dialog.dismiss()
            onCompleted()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(contentView)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Unlike the delete guide, this runs the callback before dismissal. It can also be closed by
     * back press or an outside touch without calling sure.
     */
    fun showSetOpenDialog(
        context: Activity,
        sure:()->Unit
    ): Dialog {
        val dialog = Dialog(context)


        val viewBinding = DialogToSetOpenBinding.inflate(context.layoutInflater)

        viewBinding.sureButton.setOnClickListener {
            sure.invoke()
            dialog.dismiss()
        }

        viewBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context,R.color.transparent)))
        dialog.let {
            it.setContentView(viewBinding.root)
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)

        }
        dialog.show()
        return dialog
    }

    /**
     * Offers three wallpaper targets as a bottom sheet, and each row runs its callback and then
     * dismisses. The dialog is not cancellable, so the cancel view is the only other way out.
     * Nothing is returned, so callers cannot dismiss it themselves.
     */
    fun showSetWallpaperDialog(
        context: Context,
        onLockScreen: () -> Unit,
        onDeskTop: () -> Unit,
        onAllSet: () -> Unit,
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val layoutParams: WindowManager.LayoutParams?


        val contentView: View =
            layoutInflater.inflate(com.jallenia.tools.R.layout.dialog_set_wallpaper, null)
        val dialog = Dialog(context)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val llLockscreen = contentView.findViewById<View>(com.jallenia.tools.R.id.ll_lockscreen)

        val llDesktop = contentView.findViewById<View>(com.jallenia.tools.R.id.ll_desktop)

        val llAll = contentView.findViewById<View>(com.jallenia.tools.R.id.ll_all)
        val tvCancel = contentView.findViewById<View>(com.jallenia.ad.R.id.tv_cancel)

        llLockscreen.setOnClickListener {
            onLockScreen.invoke()

            dialog.dismiss()
        }

        llDesktop.setOnClickListener {
            onDeskTop.invoke()

            dialog.dismiss()
        }

        llAll.setOnClickListener {
            onAllSet.invoke()
            dialog.dismiss()

        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        layoutParams = dialog.window?.attributes
        val navBarHeight = NavBarUtils.getNavBarHeight(context)
        // Bottom padding equal to the navigation bar height keeps the rows above the system bar
        // while the sheet is anchored to the bottom.
        dialog.window?.decorView?.setPadding(0,0,0,navBarHeight)
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM
        }
        // Uses the full screen width, so the sheet spans edge to edge.
        layoutParams?.width = ScreenUtils.screenWidth()
        layoutParams?.windowAnimations = com.jallenia.tools.R.style.MyDialogBottomAnimationCenter
        // Writing the attributes back is what applies the gravity, width and animation to the
        // window.
        dialog.window?.attributes = layoutParams



        dialog.setCancelable(false)
        dialog.setContentView(contentView)
        dialog.show()
    }

    /**
     * Shows a tip panel with no buttons or listeners, so the caller must keep the returned dialog
     * to close it. Dim is set to zero so the screen behind is not darkened.
     */
    fun showPermissionTipsDialog(
        context: Context,
    ): Dialog {
        val dialog = Dialog(context)
        val layoutInflater = LayoutInflater.from(context)
        val layoutParams: WindowManager.LayoutParams?


        val contentView: View =
            layoutInflater.inflate(R.layout.dialog_permission_tips, null)

        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context,R.color.transparent)))
        dialog.window?.setDimAmount(0f)



        dialog.setContentView(contentView)
        dialog.show()
        // These attributes are changed after show(), so assigning them back applies them to the
        // already visible window.
        layoutParams = dialog.window?.attributes
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.TOP
        }
        // The width is the screen width minus 60 pixels; for example, 1080 gives 1020, leaving a
        // margin at the sides.
        layoutParams?.width = ScreenUtils.screenWidth() - 60
        layoutParams?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.attributes = layoutParams

        return dialog
    }

    /**
     * Builds a result dialog whose text switches to a failure message when success is false. With
     * isSetStatic true it is returned unshown, so the caller decides when to show it.
     */
    fun showSetWallpaperResultDialog(
        context: Context,
        success: Boolean = true,
        isSetStatic:Boolean = false
    ): Dialog {
        val dialog = Dialog(context)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper_result, null)




        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context,R.color.transparent)))
        if (!success) {
            contentView.findViewById<TextView>(R.id.tv_result).text = "设置失败"
        }
        dialog.setContentView(contentView)
        if (!isSetStatic) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Builds a full-screen, non-cancellable reward dialog. Every close path goes through dismiss,
     * which triggers onClose. The reward button also passes the dismissed dialog to onReward.
     */
    fun showEquityDialog(
        activity: BaseActivity<*, *>,
        onReward: (Dialog) -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)

        val viewBinding = DialogEquityBinding.inflate(activity.layoutInflater)
        // The close button appears only when rewards are enabled.
        if (AdPolicy.instance.isRewardEnabled()) {
            viewBinding.closeButton.visibility = View.VISIBLE
        } else {
            viewBinding.closeButton.visibility = View.GONE
        }

        // In the claim-pending case the reward button stays disabled here until the timer ends.
        if (
            !AdPolicy.instance.isClaimed() &&
            WallpaperShortcutHelper.instance.isWallpaperSet() &&
            !AppSession.isVip()
        ) {
            viewBinding.laterButton.visibility = View.GONE
            viewBinding.countdownText.visibility = View.GONE
            viewBinding.rewardButton.isEnabled = false
        } else {
            // With rewards enabled, the later button hides, a numeric countdown shows, the reward
            // button stays locked until the timer ends, and an ad is loaded into the container
            // with the "guide" tag. Otherwise the later button shows and the reward button is
            // usable at once, with no timer.
            if (AdPolicy.instance.isRewardEnabled()) {
                viewBinding.laterButton.visibility = View.GONE
                viewBinding.countdownText.visibility = View.VISIBLE
                viewBinding.rewardButton.isEnabled = false
                activity.loadAd(viewBinding.adContainer, "guide")

            } else {
                viewBinding.laterButton.visibility = View.VISIBLE
                viewBinding.countdownText.visibility = View.GONE
                viewBinding.rewardButton.isEnabled = true
            }
        }

        viewBinding.laterButton.setOnClickListener {
            dialog.dismiss()

        }

        viewBinding.rewardButton.setOnClickListener {
            dialog.dismiss()
            onReward.invoke(dialog)
        }

        // Because && binds tighter than ||, the timer runs in the claim-pending case or whenever
        // rewards are enabled. These are exactly the two branches above that disabled the reward
        // button.
        if (!AdPolicy.instance.isClaimed() && WallpaperShortcutHelper.instance.isWallpaperSet()
            && !AppSession.isVip() || AdPolicy.instance.isRewardEnabled()
            ) {
            // Counts down three seconds with one-second ticks.
            object : CountDownTimer(3000,1000) {
                override fun onFinish() {
                    // The flags are read again when the timer ends, so the outcome reflects state
                    // at that moment, not at creation. The claim-pending case keeps the later
                    // button hidden, while the other case reveals it and hides the countdown.
                    if (!AdPolicy.instance.isClaimed() &&
                        WallpaperShortcutHelper.instance.isWallpaperSet() &&
                        !AppSession.isVip()
                        ) {
                        viewBinding.claimText.text = "立即领取"
                        viewBinding.rewardButton.isEnabled = true
                    } else {
                        viewBinding.rewardButton.isEnabled = true
                        viewBinding.laterButton.visibility = View.VISIBLE
                        viewBinding.countdownText.visibility = View.GONE
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the remaining time: 2400 ms shows as 2, and anything
                    // under 1000 ms shows as 0, which the claim text renders without the seconds
                    // suffix.
                    val sec = millisUntilFinished / 1000
                    if (!AdPolicy.instance.isClaimed() &&
                        WallpaperShortcutHelper.instance.isWallpaperSet() &&
                        !AppSession.isVip()
                    ) {
                        viewBinding.claimText.text =
                            if (sec == 0L) "立即领取" else "立即领取${sec}s..."
                    } else {
                        // Outside the claim-pending case, only the bare number of seconds is
                        // written to the countdown view.
                        viewBinding.countdownText.text = sec.toString()
                    }
                }
            }.start()
        }
        dialog.let {
            it.setContentView(viewBinding.root)

            // The window size is set once the dialog is shown, so it fills the whole screen.
            it.setOnShowListener {
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            it.setOnDismissListener {
                onClose()
            }
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)

        }
        dialog.show()

        return dialog
    }

}
