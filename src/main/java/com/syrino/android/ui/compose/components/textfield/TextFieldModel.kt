package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import com.syrino.android.app.models.strings.MNString

/**
 * A text field: its label, its value and the change handler, and an error to show under it.
 */
data class TextFieldModel(
    val label: MNString,
    val value: TextFieldState,
    val onValueChange: (String) -> Unit,
    val isError: Boolean = false,
    val errorMessage: MNString = MNString.EMPTY,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
)
