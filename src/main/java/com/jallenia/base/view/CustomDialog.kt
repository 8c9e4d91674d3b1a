package com.jallenia.base.view

import android.app.Dialog
import android.content.Context

/** A plain dialog; its callers set the content and the window attributes. */
class CustomDialog(context: Context) : Dialog(context)
