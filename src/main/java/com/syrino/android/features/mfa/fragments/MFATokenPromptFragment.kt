/*
 * Asks for the authenticator code during a sign-in. The typed code lives only in the composition's
 * state. The text field keeps it to at most CODE_LENGTH digits, and the button stays disabled
 * until exactly that many are typed and no check is already running. verify sets the loading flag,
 * then sends the token stored by create and the code to NetworkPresenter.verifyMfaCode. The answer
 * comes back through the two consumers passed in: the first for success and the second for an
 * error.
 */
package com.syrino.android.features.mfa.fragments

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.viewModels
import app.consumers.SwitchingConsumer
import app.handlers.ActionConsumer
import app.ui.callbacks.DefaultActionRunner
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.mfa.viewmodels.MFATokenPromptFragmentModel
import com.syrino.android.ui.fragments.compose.BaseComposeFragment

/**
 * The second step of a sign-in: the member types the code their authenticator app shows, and the
 * server checks it for the sign-in's token. A code that passes closes the screen as passed.
 */
class MFATokenPromptFragment : BaseComposeFragment<MFATokenPromptFragmentModel>() {

    override val viewModel: MFATokenPromptFragmentModel by viewModels()

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        // remember keeps the code across recompositions but not across recreation of the activity,
        // so a rotation clears what was typed.
        var code by remember { mutableStateOf("") }
        Column(modifier = Modifier.fillMaxSize().background(MNTheme.colors.background).padding(MNTheme.spaces.spacing200)) {
            Text(
                text = stringResource(R.string.manage_mfa),
                style = MNTheme.typography.heading3.textStyle,
                color = MNTheme.colors.titleText
            )
            Text(
                text = stringResource(R.string.h8_mfa_token_prompt),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium
            )
            OutlinedTextField(
                value = code,
                onValueChange = { typed -> code = typed.filter { it.isDigit() }.take(CODE_LENGTH) },
                label = { Text(text = stringResource(R.string.h8_mfa_code)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
            Button(
                onClick = { verify(code) },
                enabled = !viewModel.isContinueButtonLoading && code.length == CODE_LENGTH
            ) {
                if (viewModel.isContinueButtonLoading) CircularProgressIndicator() else Text(text = stringResource(R.string.verify))
            }
            content?.invoke()
        }
    }

    /**
     * Has the server check [code]; a code that passes marks the step passed and closes the screen,
     * any other answer shows its error.
     */
    private fun verify(code: String) {
        // The flag is set before the request goes out, so the button disables at once and cannot
        // send the same code twice. Nothing in this fragment clears it again.
        viewModel.isContinueButtonLoading = true
        // The arguments are the fragment, the sign-in token, the code, the success consumer and
        // the error consumer, in that order. The numbers in the consumers and the runner are
        // passed through as they stand.
        NetworkPresenter.verifyMfaCode(
            this,
            getArgumentSafe(KEY_TOKEN, ""),
            code,
            SwitchingConsumer(DefaultActionRunner(13), viewModel, 13),
            ActionConsumer(viewModel, 16)
        )
    }

    companion object {
        private const val KEY_TOKEN = "mfa_token"
        /**
         * The field filter and the button check both use this length, so changing it here changes
         * both.
         */
        private const val CODE_LENGTH = 6

        @JvmStatic
        fun create(token: String): MFATokenPromptFragment = MFATokenPromptFragment().apply {
            // The token is the only argument, and verify reads it back under KEY_TOKEN.
            arguments = Bundle().apply { putString(KEY_TOKEN, token) }
        }
    }
}
