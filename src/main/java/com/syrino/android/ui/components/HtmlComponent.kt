package com.syrino.android.ui.components

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows an HTML document in a web view. Links tapped in the document go to [linkConsumer]
 * instead of being opened in the web view.
 */
class HtmlComponent(model: HtmlModel) : BaseComponent<HtmlComponent, HtmlModel>(model)
{
    /**
     * Receives the URLs of the links tapped while the model is enabled.
     */
    var linkConsumer: MNConsumer<String>? = null

    private var shownHtml: String? = null

    private val webView: WebView
        get() = rootView as WebView

    override fun getLayoutResource(): Int = R.layout.component_html

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitializeLayout(view: View)
    {
        // Taps belong to the document.
        detachRootViewClickListener()
        webView.setBackgroundColor(0)
        webView.webViewClient = object : WebViewClient()
        {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
            {
                if (model.isEnabled) MNCallback.safeInvoke(linkConsumer, request.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView, url: String?)
            {
                MNCallback.safeInvoke(model.onWebViewWindowLoaded)
            }
        }
    }

    override fun onRenderLayout()
    {
        webView.settings.javaScriptEnabled = model.isJSEnabled
        webView.isFocusable = model.isFocusable
        webView.isFocusableInTouchMode = model.isFocusable
    }

    override fun onPopulateView()
    {
        // The document is loaded again only when it changed, so a render does not reload it.
        if (model.html == shownHtml) return
        shownHtml = model.html
        webView.loadDataWithBaseURL(null, model.html, "text/html", "UTF-8", null)
    }

    companion object
    {
        /**
         * Forgets what web views have stored: cookies, caches and web storage.
         */
        @JvmStatic
        fun clearCacheAndCookies()
        {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            WebView(MBApplication.getContext()).clearCache(true)
        }
    }
}
