package com.syrino.android.ui.compose.components.button

/**
 * A button's label and state; [onClick] runs on a tap while the button is enabled and not
 * processing.
 */
data class SimpleButtonModel(
    val label: String,
    val isEnabled: Boolean = true,
    val isProcessing: Boolean = false,
    val onClick: () -> Unit,
)
