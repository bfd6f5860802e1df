/*
 * Opens the URL passed under the "url" extra in a WebView built in code and placed in the layout's
 * container. startActivity puts the URL into the extras through ActivityHelper. saveData binds the
 * layout, builds and configures the view and loads the page, and onDestroy tears the view down.
 */
package com.quavotia.taxidriver.mvp.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quavotia.common.base.BaseActivity
import com.quavotia.common.common.core.ActivityHelper
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityBaseAgentWebBinding

/**
 * Shows one web page (agreements, policies) in a system WebView under the tool bar.
 */
class BaseAgentWebActivity : BaseActivity() {

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun startActivity(url: String) {
            ActivityHelper.start(BaseAgentWebActivity::class.java, mapOf(URL to url))
        }
    }

    private lateinit var webView: WebView

    override fun layoutRes(): Int = R.layout.activity_base_agent_web

    override fun saveData(savedInstanceState: Bundle?) {
        // The binding is made from the first child of the content frame, so the layout from
        // layoutRes() must already be set when saveData runs.
        val binding = ActivityBaseAgentWebBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolBaseAgentWeb.setLeftIconClickListener { finish() }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        binding.webContainer.addView(webView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy()
        super.onDestroy()
    }
}
