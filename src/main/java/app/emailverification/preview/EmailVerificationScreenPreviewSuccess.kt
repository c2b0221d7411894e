/*
 * Previews the email verification screen after a successful verification, inside a full-size box
 * with the theme's fill background and spacing300 padding on every side but the bottom.
 */
package app.emailverification.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.emailverification.models.EmailVerificationModel
import com.syrino.android.features.emailverification.models.EmailVerificationState
import com.syrino.android.features.emailverification.screens.EmailVerificationScreen

private val EmailVerificationScreenPreviewSuccess: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MNTheme.colors.fill)
            .padding(
                top = MNTheme.spaces.spacing300,
                start = MNTheme.spaces.spacing300,
                end = MNTheme.spaces.spacing300
            )
    ) {
        // Named arguments set only the email and the Success state and leave the text field state
        // at its default, so this call does not depend on parameter order.
        EmailVerificationScreen(
            EmailVerificationModel(
                email = "email@sample.example",
                emailVerificationState = EmailVerificationState.Success
            )
        )
    }
}
