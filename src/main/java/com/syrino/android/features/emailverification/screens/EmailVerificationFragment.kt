/*
 * Shows EmailVerificationScreen for the model of an EmailVerificationViewModel, built from the
 * fragment's email argument. The first code is sent when the fragment is first created; instances
 * must come from create so the argument is there.
 */
package com.syrino.android.features.emailverification.screens

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.emailverification.models.EmailVerificationViewModel
import com.syrino.android.ui.fragments.compose.FullComposeFragment

/**
 * The screen that verifies an email address with a code sent to it.
 */
class EmailVerificationFragment : FullComposeFragment<EmailVerificationViewModel>() {

    /**
     * Built on first use; requireArguments throws if the fragment was made without arguments, and
     * a missing email becomes an empty string.
     */
    override val viewModel: EmailVerificationViewModel by lazy {
        EmailVerificationViewModel(this, requireArguments().getString(ARGUMENT_EMAIL).orEmpty())
    }

    @Composable
    override fun Body(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MNTheme.colors.fill)
                .padding(paddingValues)
                .padding(
                    top = MNTheme.spaces.spacing300,
                    start = MNTheme.spaces.spacing300,
                    end = MNTheme.spaces.spacing300
                )
        ) {
            // Reading model.value here makes each model update recompose the screen.
            EmailVerificationScreen(viewModel.model.value)
        }
    }

    /**
     * savedInstanceState is null only on a fresh start, so a restored fragment does not send a
     * second code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first code goes out when the screen opens.
        if (savedInstanceState == null) viewModel.sendCode()
    }

    companion object {
        private const val ARGUMENT_EMAIL = "email"

        @JvmStatic
        fun create(email: String): EmailVerificationFragment = EmailVerificationFragment().apply {
            // Puts the email under ARGUMENT_EMAIL, where viewModel reads it back.
            arguments = Bundle().apply { putString(ARGUMENT_EMAIL, email) }
        }
    }
}
