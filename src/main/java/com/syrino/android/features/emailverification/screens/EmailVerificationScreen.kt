/*
 * Renders the email verification flow as Compose UI driven entirely by an EmailVerificationModel.
 * EmailVerificationScreen picks a layout from the model's state: the code entry form for Empty,
 * Error and Verifying, and a confirmation layout for Success. The entry form reads the typed code,
 * the error text and the resend countdown from the model and sends edits and clicks back through
 * the model's callbacks, so it keeps no state of its own.
 */
package com.syrino.android.features.emailverification.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.emailverification.models.EmailVerificationModel
import com.syrino.android.features.emailverification.models.EmailVerificationState
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle
import com.syrino.android.ui.compose.components.button.SimpleSecondaryButtonStyle
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel
import com.syrino.android.ui.compose.components.spacer.VerticalSpacer050
import com.syrino.android.ui.compose.components.spacer.VerticalSpacer300
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import com.syrino.android.ui.compose.components.textfield.TextFieldComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldModel

@Composable
fun EmailVerificationScreen(model: EmailVerificationModel) {
    // Error and Verifying reuse the entry form, so the typed code stays visible while a request
    // runs and after it fails. The form works out the error and busy looks from the same state.
    // The resend delay is read from the model here and passed on as its own argument.
    when(model.emailVerificationState) {
        is EmailVerificationState.Empty, is EmailVerificationState.Error, is EmailVerificationState.Verifying -> EmptyEmailVerificationScreen(model, model.resendDelay)
        is EmailVerificationState.Success -> SuccessEmailScreen()
    }
}

@Composable
fun EmptyEmailVerificationScreen(model: EmailVerificationModel, resendDelay: Long) {
    // No size or padding is set on this Column, so its bounds come from whatever hosts the screen.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextComponent(
            model = TextModel(
                text = MNString.fromStringRes(R.string.we_sent_email_auth_code),
                colorResource = MNTheme.colors.textBlack
            ),
            textStyle = MNTheme.typography.heading4,
            modifier = Modifier,
            {},
            {},
            {}
        )
        // The user's email is passed as a format argument into the string resource, so the message
        // names the address the code was sent to.
        TextComponent(
            model = TextModel(
                text = MNString.fromStringRes(R.string.check_email_for_verify_link, model.email),
                colorResource = MNTheme.colors.textMedium,
                isItalic = true
            ),
            textStyle = MNTheme.typography.body,
            modifier = Modifier.padding(
                top = MNTheme.spaces.spacing200
            ),
            {},
            {},
            {}
        )
        VerticalSpacer300()
        // isError and errorMessage both come only from the Error state. For any other state, the
        // safe cast yields null and the message falls back to MNString.EMPTY. The number keyboard
        // type is only a hint to the soft keyboard and does not filter what the user enters.
        TextFieldComponent(
            model = TextFieldModel(
                label = MNString.EMPTY,
                value = model.codeState,
                onValueChange = model.onCodeChange,
                isError = model.emailVerificationState is EmailVerificationState.Error,
                errorMessage = (model.emailVerificationState as? EmailVerificationState.Error)?.errorMessage ?: MNString.EMPTY,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
            )
        )
        // The weighted spacer takes the Column's leftover height, which pushes both buttons to the
        // bottom.
        Spacer(Modifier.weight(1f))
        // Unlike TextModel, the button label is resolved to a String here through LocalContext.
        SimpleButtonComponent(
            model = SimpleButtonModel(
                label = MNString.fromStringRes(R.string.verify).get(LocalContext.current),
                isEnabled = model.codeState.text.length == 6 && model.emailVerificationState !is EmailVerificationState.Verifying,
                isProcessing = model.emailVerificationState is EmailVerificationState.Verifying,
                onClick = model.onVerifyClick
            ),
            buttonStyle = SimplePrimaryButtonStyle(
                size = SimpleButtonSize.Medium
            ),
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer050()
        // While the countdown runs, the label shows the remaining seconds and the button is
        // disabled. At zero or below, the plain resend label is shown and onResendClick becomes
        // reachable.
        SimpleButtonComponent(
            model = SimpleButtonModel(
                label = if(resendDelay > 0) MNString.fromStringRes(R.string.resend_code_in_s, resendDelay/1000).get(LocalContext.current)
                else MNString.fromStringRes(R.string.resend_code).get(LocalContext.current),
                isEnabled = resendDelay <= 0,
                onClick = model.onResendClick
            ),
            buttonStyle = SimpleSecondaryButtonStyle(
                size = SimpleButtonSize.Medium
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun SuccessEmailScreen() {
    // Unlike the entry form, this layout fills the whole screen and sets its own background and
    // side and top padding. It centres its content both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MNTheme.colors.fill)
            .padding(
                start = MNTheme.spaces.spacing300,
                end = MNTheme.spaces.spacing300,
                top = MNTheme.spaces.spacing300
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The success icon is fixed at 56 dp and tinted with the theme's success colour.
        IconComponent(
            model = IconModel(
                iconRes = R.drawable.ic_circle_check,
                colorInt = MNTheme.colors.iconSuccess,
                MNString.EMPTY,
                null
            ),
            modifier = Modifier.size(56.dp)
        )
        TextComponent(
            model = TextModel(
                text = MNString.fromStringRes(R.string.email_saved),
                colorResource = MNTheme.colors.textBlack
            ),
            textStyle = MNTheme.typography.heading1,
            modifier = Modifier,
            {},
            {},
            {}
        )
        // The description is centre aligned to match the centred column, with spacing200 above it
        // to separate it from the heading.
        TextComponent(
            model = TextModel(
                text = MNString.fromStringRes(R.string.email_saved_description),
                colorResource = MNTheme.colors.textMedium
            ),
            textStyle = MNTheme.typography.body.copyWithAlignment(TextAlign.Center),
            modifier = Modifier.padding(
                top = MNTheme.spaces.spacing200
            ),
            {},
            {},
            {}
        )
    }
}

@PreviewLightDark
@Composable
fun EmailVerificationScreenPreview() {
    MNTheme {
    }
}

@PreviewLightDark
@Composable
fun EmailVerificationScreenSuccessPreview() {
    MNTheme {
    }
}

@PreviewLightDark
@Composable
fun EmailVerificationScreenErrorPreview() {
    MNTheme {
    }
}
