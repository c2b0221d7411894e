/*
 * Opens the two-step verification setup. The payload that create stores in the arguments is handed
 * to the view model's factory. Screen draws a title, an explanation, and a button that sends the
 * payload's otpauth link to whatever app handles it. When no installed app can take the link, an
 * error dialog appears instead of a crash. The content slot passed in from the base class is drawn
 * last, under the button.
 */
package com.syrino.android.features.mfa.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.features.mfa.viewmodels.MFASetupIntroductionFragmentModel
import com.syrino.android.ui.fragments.compose.BaseComposeFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * The first screen of the two-step verification setup: what it is, and a button handing the
 * authenticator secret of the payload to the member's authenticator app.
 */
class MFASetupIntroductionFragment : BaseComposeFragment<MFASetupIntroductionFragmentModel>() {

    /**
     * The factory runs only when viewModel is first read. It needs the arguments already set,
     * which create does. The second argument is the payload given when KEY_PAYLOAD yields none.
     */
    override val viewModel: MFASetupIntroductionFragmentModel by viewModels {
        MFASetupIntroductionFragmentModel.Factory(getArgumentSafe(KEY_PAYLOAD, MFASetupPayload("", "", "")))
    }

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        Column(modifier = Modifier.fillMaxSize().background(MNTheme.colors.background).padding(MNTheme.spaces.spacing200)) {
            Text(
                text = stringResource(R.string.manage_mfa),
                style = MNTheme.typography.heading3.textStyle,
                color = MNTheme.colors.titleText
            )
            Text(
                text = stringResource(R.string.g4_mfa_setup_introduction),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium
            )
            Button(onClick = { openAuthenticatorApp() }) {
                Text(text = stringResource(R.string.g4_mfa_setup_open_authenticator))
            }
            // Extra content from the caller always goes below the button.
            content?.invoke()
        }
    }

    private fun openAuthenticatorApp() {
        try {
            // The link is handed to the system as is, with ACTION_VIEW. Any app registered for its
            // scheme may answer, and Uri.parse does not check the link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.payload.otpAuthUri)))
        } catch (e: ActivityNotFoundException) {
            // startActivity throws ActivityNotFoundException when no app takes the link. The error
            // dialog is shown in its place.
            DialogUtil.showError(R.string.g4_mfa_no_authenticator_app)
        }
    }

    companion object {
        private const val KEY_PAYLOAD = "mfa_setup_payload"

        @JvmStatic
        fun create(payload: MFASetupPayload): MFASetupIntroductionFragment = MFASetupIntroductionFragment().apply {
            // The payload goes in as Serializable, which MFASetupPayload implements.
            arguments = Bundle().apply { putSerializable(KEY_PAYLOAD, payload) }
        }
    }
}
