package com.syrino.android.ui.dialogs.compose

import androidx.lifecycle.ViewModel

/**
 * The state of a Compose popup, kept across the popup's recreation.
 */
abstract class BaseComposePopupModel : ViewModel()
