/*
 * Renders a TextFieldModel as a full-width, single-line outlined field with an optional error line
 * under it. The model's TextFieldState holds the text: each edit is written into it and then
 * passed to the model's onValueChange, and the field shows the state's text when it is next
 * composed.
 */
package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.theme.MNTheme

/**
 * An outlined text field for a [TextFieldModel]; while the model is in error its border and the
 * message under it take the warning color.
 */
@Composable
fun TextFieldComponent(model: TextFieldModel, modifier: Modifier = Modifier)
{
    val context = LocalContext.current
    val colors = MNTheme.colors
    Column(modifier = modifier) {
        // Each edit replaces the state's whole text and puts the cursor at its end, then calls
        // onValueChange; a blank label leaves the label slot empty.
        OutlinedTextField(
            value = model.value.text.toString(),
            onValueChange = {
                model.value.setTextAndPlaceCursorAtEnd(it)
                model.onValueChange(it)
            },
            label = if (model.label.isBlank()) null else { { Text(model.label.get(context)) } },
            isError = model.isError,
            singleLine = true,
            keyboardOptions = model.keyboardOptions,
            textStyle = MNTheme.typography.body.textStyle.copy(color = colors.textBlack),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colors.theme.buttonColor,
                unfocusedBorderColor = colors.border,
                errorBorderColor = colors.textWarning,
                cursorColor = colors.theme.buttonColor,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        // The message shows only while isError is true and the message is not blank; an error with
        // a blank message changes only the border, to the warning color.
        if (model.isError && !model.errorMessage.isBlank())
        {
            Text(
                text = model.errorMessage.get(context),
                style = MNTheme.typography.labelSmall.textStyle,
                color = colors.textWarning,
                modifier = Modifier.padding(top = MNTheme.spaces.spacing050),
            )
        }
    }
}
