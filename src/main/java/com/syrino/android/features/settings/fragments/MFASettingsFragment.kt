/*
 * Lays out the two-step verification screen in Compose as one padded column on the theme
 * background: a heading, an explanation and a reset button. The button forwards taps to the view
 * model's onResetMFA. It reads isMFAResetConfirmationButtonLoading both to disable itself and to
 * swap its label for a progress indicator, so the view model drives the whole loading state. Any
 * content passed to Screen is drawn last, below the button.
 */
package com.syrino.android.features.settings.fragments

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
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.ui.fragments.compose.BaseComposeFragment

/**
 * The member's two-step verification: what it is, and a button that resets it (after a
 * confirmation) so it can be set up again.
 */
class MFASettingsFragment : BaseComposeFragment<MFASettingsFragmentModel>() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes of the screen.
     */
    override val viewModel: MFASettingsFragmentModel by viewModels()

    override fun isPopupNavigation() = true

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        Column(modifier = Modifier.fillMaxSize().background(MNTheme.colors.background).padding(MNTheme.spaces.spacing200)) {
            Text(
                text = stringResource(R.string.manage_mfa),
                style = MNTheme.typography.heading3.textStyle,
                color = MNTheme.colors.titleText
            )
            Text(
                text = stringResource(R.string.g7_mfa_reset_message),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium
            )
            // Disabled while loading, so a second tap cannot start another reset.
            Button(
                onClick = { viewModel.onResetMFA() },
                enabled = !viewModel.isMFAResetConfirmationButtonLoading
            ) {
                if (viewModel.isMFAResetConfirmationButtonLoading) CircularProgressIndicator()
                else Text(text = stringResource(R.string.g7_mfa_reset_confirm))
            }
            content?.invoke()
        }
    }
}
