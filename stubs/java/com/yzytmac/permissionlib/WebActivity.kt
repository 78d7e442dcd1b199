// Stand-in for permissionlib's WebActivity (com.yzytmac.permissionlib), which no registry serves:
// a screen that shows one URL (such as the app's bundled file:///android_asset pages) in a WebView,
// with the page title above it. Back goes back in the page history first.
package com.yzytmac.permissionlib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.app.wlanpass.R

class WebActivity : Activity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permissionlib_activity_web)
        val title = findViewById<TextView>(R.id.permissionlib_web_title)
        findViewById<TextView>(R.id.permissionlib_web_back).setOnClickListener { finish() }
        webView = findViewById(R.id.permissionlib_web_view)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                title.text = pageTitle ?: ""
            }
        }
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "about:blank")
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"

        /** Opens [url]; the caller gets [requestCode] back in onActivityResult. */
        @JvmStatic
        fun start(activity: Activity, url: String, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, WebActivity::class.java).putExtra(EXTRA_URL, url), requestCode)
        }
    }
}
