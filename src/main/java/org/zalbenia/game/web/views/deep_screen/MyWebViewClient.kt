/*
 * Keeps every link navigation inside the WebView it is attached to: both shouldOverrideUrlLoading
 * overloads load the requested URL into the same view and return true, so the system never hands
 * the link to another app.
 */
package org.zalbenia.game.web.views.deep_screen

import android.annotation.TargetApi
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient : WebViewClient() {

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }

    /**
     * Older string-based overload, kept so pre-N devices get the same in-view navigation.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        CookieManager.getInstance().getCookie(url)

        super.onPageFinished(view, url)
    }
}
