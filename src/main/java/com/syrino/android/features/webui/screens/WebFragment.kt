package com.syrino.android.features.webui.screens

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment

/**
 * A screen of the community's web UI: the page at the [ARGUMENT_URL] argument, browsed in place.
 * Back goes back in the page's history first; at its first page the screen itself is left.
 */
class WebFragment : MBFragment()
{
    /**
     * Set when the page had nothing to go back to and the back press was handed on to the
     * navigator, which brings it back here (the dialog hands back presses to this screen): the
     * second time, the screen leaves.
     */
    var backHandled = false

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.webViewClient = WebViewClient()
            webView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(ARGUMENT_URL).orEmpty()
        if (url.isNotBlank())
        {
            webView?.loadUrl(url)
        }
    }

    override fun onDestroyView()
    {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    fun onBackPressed()
    {
        val page = webView
        when
        {
            backHandled ->
            {
                backHandled = false
                FullScreenContainerDialog.instance?.popFragment()
            }
            page != null && page.canGoBack() -> page.goBack()
            else ->
            {
                backHandled = true
                FragmentNavigator.handleBackPressed()
            }
        }
    }

    companion object
    {
        /** The argument holding the address of the page shown. */
        const val ARGUMENT_URL = "url"
    }
}
