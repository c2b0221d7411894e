package com.syrino.android.features.onboarding.external.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.MBDialog

/**
 * The network's own sign-in (single sign-on), shown over onboarding; whoever shows it learns from
 * its return intent whether the sign-in went through.
 */
class ExternalSSOAuthDialog : MBDialog() {

    /** The member's token, once the provider has handed it over. */
    private var token: String = ""

    /** The sign-in went through: the dialog closes and reports success, with the member's token. */
    fun finishAuth() {
        setReturnIntent(Intent().putExtra(RESULT_SUCCESS, true).putExtra(RESULT_TOKEN, token))
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle(getArgumentSafe(ARG_TITLE, MNString.EMPTY).get(inflater.context))
        return WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onPageAddress(request.url)
            }
            loadUrl(getArgumentSafe(ARG_URL, ""))
        }
    }

    /**
     * The provider's sign-in ends at an address that carries the member's token: it is kept and
     * the sign-in is finished. Any other address loads in the page.
     */
    private fun onPageAddress(address: Uri): Boolean {
        val handedToken = address.getQueryParameter(QUERY_TOKEN)
        if (handedToken.isNullOrBlank()) return false
        token = handedToken
        finishAuth()
        return true
    }

    companion object {
        const val RESULT_SUCCESS = "result_success"

        /** The member's token, in the return intent of a sign-in that went through. */
        const val RESULT_TOKEN = "result_token"
        private const val QUERY_TOKEN = "token"
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        /**
         * The sign-in page at [url], under [title].
         */
        @JvmStatic
        fun create(title: MNString, url: String): ExternalSSOAuthDialog = ExternalSSOAuthDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TITLE, title)
                putString(ARG_URL, url)
            }
        }
    }
}
