package com.jallenia.base.view.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page of the "url" extra; links open in the same view. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
