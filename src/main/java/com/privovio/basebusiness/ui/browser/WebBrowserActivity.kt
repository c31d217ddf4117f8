/*
 * Loads the URL from the "EXTRA_URL" extra into a WebView. A progress bar shows how far the page
 * has loaded, the page title becomes the screen title, and back steps through the page history
 * before it leaves.
 */
package com.privovio.basebusiness.ui.browser

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.resources.BaseActivity
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.databinding.ActivityWebBrowserBinding

/**
 * In-app browser opened by the "/browser" route; shows the page of the "EXTRA_URL" extra.
 */
class WebBrowserActivity : BaseActivity() {

    private lateinit var binding: ActivityWebBrowserBinding

    override fun getLayoutId(): Int {
        return LayoutIds.activity_web_browser
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the first child of the content frame, so the layout must already be in place
        // when super.onCreate returns.
        binding = ActivityWebBrowserBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                this@WebBrowserActivity.title = title
            }
        }
        val url = intent.getStringExtra("EXTRA_URL")
        // A null or empty URL leaves the view blank.
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history before it leaves the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }
}
