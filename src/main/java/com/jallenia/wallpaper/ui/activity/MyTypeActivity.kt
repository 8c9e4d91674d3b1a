package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.hnfywallpaper.pick.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMyTypeBinding

/** The user's own list of one type (extra "type"); a plain page here. */
class MyTypeActivity : BaseActivity<BaseViewModel<*>, ActivityMyTypeBinding>() {
    override fun getLayoutId() = R.layout.activity_my_type

    override fun initView() {}

    override fun initDataObserver() {}

    companion object {
        fun start(activity: AppCompatActivity, type: Int) {
            activity.startActivity(Intent(activity, MyTypeActivity::class.java).putExtra("type", type))
        }
    }
}
