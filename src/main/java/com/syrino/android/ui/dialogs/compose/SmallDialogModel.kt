package com.syrino.android.ui.dialogs.compose

/**
 * The model of a small dialog, which holds no state of its own.
 */
open class SmallDialogModel : BaseComposePopupModel()
