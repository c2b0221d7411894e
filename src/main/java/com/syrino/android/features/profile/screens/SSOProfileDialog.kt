package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.databinding.SsoProfileDialogBinding
import timber.log.Timber

/**
 * In a network that signs its members in with single sign-on, the member's profile (or email) is
 * edited at the sign-on provider: this dialog shows the provider's page. When it closes, the member
 * is loaded again, to pick up what they changed there.
 */
class SSOProfileDialog : DialogFragment() {

    private var binding: SsoProfileDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SsoProfileDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        val isProfile = requireArguments().getBoolean(ARG_PROFILE, true)
        binding.headerTitle.setText(if (isProfile) R.string.edit_profile_title else R.string.profile2_update_email)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.ssoWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                this@SSOProfileDialog.binding?.headerRequestSpinner?.visibility = View.GONE
            }
        }
        binding.ssoWebView.settings.javaScriptEnabled = true
        binding.ssoWebView.loadUrl(Network.current().ssoAuthenticationUrl)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        if (User.hasCurrent()) {
            User.current().refresh(null, { Timber.d("[SSO] Member refreshed after the provider's page closed") }, { error ->
                Timber.w("[SSO] Could not refresh the member: ${error.message}")
            })
        }
    }

    fun show() {
        FragmentNavigator.showDialog(this)
    }

    companion object {
        private const val ARG_PROFILE = "profile"

        /**
         * The provider's page for the member's profile, or with [isProfile] false, for their email.
         */
        @JvmStatic
        fun create(isProfile: Boolean): SSOProfileDialog = SSOProfileDialog().apply {
            arguments = Bundle().apply { putBoolean(ARG_PROFILE, isProfile) }
        }
    }
}
