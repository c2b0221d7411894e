/*
 * Holds the verification screen's inputs, current verification state and resend delay, together
 * with the callbacks that the screen's code entry, verify and resend actions invoke.
 */
package com.syrino.android.features.emailverification.models

import androidx.compose.foundation.text.input.TextFieldState

data class EmailVerificationModel(
    val codeState: TextFieldState = TextFieldState(),
    val email: String = "",
    val emailVerificationState: EmailVerificationState = EmailVerificationState.Empty,
    var resendDelay: Long = 0L,
    val onCodeChange: (String) -> Unit = { },
    val onVerifyClick: () -> Unit = { },
    val onResendClick: () -> Unit = { }
)
