/*
 * Shows one URL in a WebView with JavaScript on and checks each navigation for an OAuth result. A
 * matching redirect becomes a login-info event on the app's event bus. Every close of the page,
 * handled or not, then posts BolleyEventH5Close.
 */
package com.cysatec.bolley.base

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.data.event.BolleyEventH5Close
import com.cysatec.bolley.data.event.BolleyEventYandexLoginInfo

/**
 * In-app web page for the URL in "webview_url_common_key". An OAuth redirect that carries an
 * access token or an error is handed to the login screen and closes the page.
 */
class H5PageAc : BolleyActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The default implementation of the newer request-based overload passes the URL here,
            // so this one override covers both.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleRedirect(url)
        }
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("webview_url_common_key") ?: "about:blank")
    }

    private fun handleRedirect(url: String): Boolean {
        val uri = Uri.parse(url)
        // The fragment, or else the query, is parsed again as the query of a fixed URI so
        // getQueryParameter can read it; for example, a URL ending in #access_token=abc gives the
        // token abc.
        val result = Uri.parse("bolley://oauth?" + (uri.encodedFragment ?: uri.encodedQuery ?: ""))
        val token = result.getQueryParameter("access_token")
        val error = result.getQueryParameter("error")
        if (token == null && error == null) {
            // Returning false lets the WebView load the URL itself.
            return false
        }
        val info = BolleyEventYandexLoginInfo()
        // ack is 0 for a token and 2 for an error. error_description is used over error when both
        // are present.
        info.ack = if (token != null) 0 else 2
        info.access_token = token
        info.access_denied = result.getQueryParameter("error_description") ?: error
        BolleyApplication.getEventBus().post(info)
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        BolleyApplication.getEventBus().post(BolleyEventH5Close())
    }
}
