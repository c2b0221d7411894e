/*
 * Wraps the email verification screen in a full-size box painted with the theme's fill color,
 * previewing the screen with only an email given.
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
import com.syrino.android.features.emailverification.screens.EmailVerificationScreen

/**
 * Top, start and end get spacing300, while the bottom stays unpadded so the screen can reach the
 * lower edge.
 */
private val EmailVerificationScreenPreviewDefault: @Composable () -> Unit = {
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
        // The other model parameters fall back to their declared defaults.
        EmailVerificationScreen(
            EmailVerificationModel(
                email = "email@sample.example"
            )
        )
    }
}
