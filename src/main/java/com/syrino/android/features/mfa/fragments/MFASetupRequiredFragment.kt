/*
 * Shows the sign-out screen used when two-step verification must be set up elsewhere. It draws a
 * title, a message and a single sign-out button, all in a column that fills the screen. A tap
 * passes the fragment's lifecycleScope and an action runner to the view model, which carries out
 * the sign-out. While the view model reports the sign-out as loading, the button is disabled and
 * shows a spinner instead of its label.
 */
package com.syrino.android.features.mfa.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.DefaultActionRunner
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.mfa.viewmodels.MFASetupRequiredFragmentModel
import com.syrino.android.ui.fragments.compose.BaseComposeFragment

/**
 * Tells the member this network requires two-step verification, which this app cannot set up for
 * them here; the only way on is signing out, which closes the screen.
 */
class MFASetupRequiredFragment : BaseComposeFragment<MFASetupRequiredFragmentModel>() {

    /**
     * Built with the default factory, so it takes nothing from the fragment's arguments.
     */
    override val viewModel: MFASetupRequiredFragmentModel by viewModels()

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        Column(modifier = Modifier.fillMaxSize().background(MNTheme.colors.background).padding(MNTheme.spaces.spacing200)) {
            Text(
                text = stringResource(R.string.manage_mfa),
                style = MNTheme.typography.heading3.textStyle,
                color = MNTheme.colors.titleText
            )
            Text(
                text = stringResource(R.string.g4_mfa_setup_required),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium
            )
            Button(
                onClick = { viewModel.onSignOutClicked(lifecycleScope, DefaultActionRunner(14)) },
                enabled = !viewModel.isSignOutButtonLoading
            ) {
                // Only one of the spinner or the label is drawn at a time.
                if (viewModel.isSignOutButtonLoading) CircularProgressIndicator() else Text(text = stringResource(R.string.g4_sign_out))
            }
            content?.invoke()
        }
    }
}
