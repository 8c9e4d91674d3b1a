/*
 * Fills two text views on creation: the app name resource and the version name of the installed
 * package, read from the package manager.
 */
package com.jallenia.wallpaper.ui.activity

import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityAboutUsBinding

/** About the app: its name and version name. */
class AboutUsActivity : BaseActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    override fun getLayoutId() = R.layout.activity_about_us

    override fun initView() {
        mDataBinding.tvAppName.text = getString(R.string.app_name)
        mDataBinding.tvVersion.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    /**
     * Nothing is observed; all content is set in initView.
     */
    override fun initDataObserver() {}
}
