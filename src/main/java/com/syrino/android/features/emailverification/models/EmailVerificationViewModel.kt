package com.syrino.android.features.emailverification.models

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.emailverification.data.requests.SendVerificationEmailBody
import com.syrino.android.features.emailverification.data.requests.ValidateVerificationCodeBody
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Verifying [email] with a six-digit code: the code is sent to the address, the user types it and
 * verifies, or asks for a new code once the resend countdown has run out.
 */
class EmailVerificationViewModel(
    private val handler: SubscriptionHandler,
    val email: String
) : BaseComposeFragmentModel<EmailVerificationViewModel>() {

    private val codeState = TextFieldState()

    /** What the screen shows; every change is a new model, so the screen recomposes. */
    val model = mutableStateOf(
        EmailVerificationModel(
            codeState = codeState,
            email = email,
            onCodeChange = { onCodeChanged() },
            onVerifyClick = { verify() },
            onResendClick = { sendCode() }
        )
    )

    private var countdown: Job? = null

    /**
     * Sends a code to the email address; the resend button waits [RESEND_DELAY_MS] before it may be
     * used again.
     */
    fun sendCode() {
        if (model.value.resendDelay > 0) return
        startCountdown()
        NetworkPresenter.sendVerificationEmail(handler, SendVerificationEmailBody(email), { }, { error ->
            countdown?.cancel()
            update { copy(emailVerificationState = EmailVerificationState.Error(MNString.fromString(error.message)), resendDelay = 0L) }
        })
    }

    /**
     * Checks the typed code: the right one verifies the email, a wrong one shows why.
     */
    fun verify() {
        val code = codeState.text.toString()
        if (code.length != CODE_LENGTH || model.value.emailVerificationState is EmailVerificationState.Verifying) return
        update { copy(emailVerificationState = EmailVerificationState.Verifying) }
        NetworkPresenter.validateVerificationCode(handler, ValidateVerificationCodeBody(code), {
            countdown?.cancel()
            update { copy(emailVerificationState = EmailVerificationState.Success) }
        }, { error ->
            update { copy(emailVerificationState = EmailVerificationState.Error(MNString.fromString(error.message))) }
        })
    }

    /** Editing the code clears the error of the code before it. */
    private fun onCodeChanged() {
        if (model.value.emailVerificationState is EmailVerificationState.Error) {
            update { copy(emailVerificationState = EmailVerificationState.Empty) }
        }
    }

    private fun startCountdown() {
        countdown?.cancel()
        countdown = MBApplication.scope.launch {
            var remaining = RESEND_DELAY_MS
            while (remaining > 0) {
                update { copy(resendDelay = remaining) }
                delay(COUNTDOWN_STEP_MS)
                remaining -= COUNTDOWN_STEP_MS
            }
            update { copy(resendDelay = 0L) }
        }
    }

    private fun update(change: EmailVerificationModel.() -> EmailVerificationModel) {
        model.value = model.value.change()
    }

    companion object {
        const val CODE_LENGTH = 6
        const val RESEND_DELAY_MS = 30_000L
        private const val COUNTDOWN_STEP_MS = 1_000L
    }
}
