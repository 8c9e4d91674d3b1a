package com.jallenia.wallpaper.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The privacy terms; agreeing is the only way on. */
class AgreementDialog() : DialogFragment() {
    private var onAgree: (() -> Unit)? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(activity: FragmentActivity) : this()

    fun setOnAgreeListener(listener: () -> Unit) {
        onAgree = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored without its listener (after a rotation): the recreated chain shows a working one.
        if (onAgree == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle("用户协议与隐私政策")
            .setMessage(
                "欢迎使用本应用！在您使用前，请阅读《用户协议》和《隐私政策》。" +
                    "我们只在提供壁纸浏览、下载与设置时使用必要的信息，不会向第三方提供您的个人信息。" +
                    "点击“同意”即表示您已阅读并同意上述协议。"
            )
            .setPositiveButton("同意") { _, _ -> onAgree?.invoke() }
            .create()
    }
}
