/*
 * Closed set of verification states, so a when over them can be exhaustive; only the error state
 * carries a message.
 */
package com.syrino.android.features.emailverification.models

import com.syrino.android.app.models.strings.MNString

sealed class EmailVerificationState {
    data object Empty : EmailVerificationState()
    data object Verifying : EmailVerificationState()
    data class Error(val errorMessage: MNString) : EmailVerificationState()
    data object Success : EmailVerificationState()
}
