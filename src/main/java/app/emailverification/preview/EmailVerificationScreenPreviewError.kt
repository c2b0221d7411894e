/*
 * Shows the email verification screen in its error state. The same themed, padded full-size box as
 * the other previews wraps a model whose text field already holds six digits and whose state
 * carries an error message.
 */
package app.emailverification.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.emailverification.models.EmailVerificationModel
import com.syrino.android.features.emailverification.models.EmailVerificationState
import com.syrino.android.features.emailverification.screens.EmailVerificationScreen

private val EmailVerificationScreenPreviewError: @Composable () -> Unit = {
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
        // The arguments are positional, so they follow the model's parameter order: text field
        // state, email, then verification state. Reordering those parameters means updating this
        // call.
        EmailVerificationScreen(
            EmailVerificationModel(
                TextFieldState("123456"),
                "email@sample.example",
                EmailVerificationState.Error("The code is incorrect.".toMNString())
            )
        )
    }
}
