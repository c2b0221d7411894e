package com.syrino.android.app.callbacks

import android.content.Intent

/**
 * Told when a dialog is dismissed, with the intent the dialog returns (null when it returns none).
 */
fun interface OnDialogDismissListener
{
    fun onDismiss(returnIntent: Intent?)
}
