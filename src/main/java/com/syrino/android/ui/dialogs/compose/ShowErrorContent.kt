package com.syrino.android.ui.dialogs.compose

import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/**
 * Error dialog content: a generic title, the given subtitle (or a default error message when it is blank)
 * and a single close action.
 */
class ShowErrorContent(
    val subtitle: MNString,
    val onGutterAction: () -> Unit,
) : @Composable (SmallDialogScope) -> Unit {

    /**
     * The title and the close action are always the same; only the subtitle varies between
     * callers.
     */
    @Composable
    override fun invoke(scope: SmallDialogScope): Unit = with(scope) {
        Title(MNString.fromStringRes(R.string.dialog_title_generic_error))
        // A blank subtitle falls back to the generic error message, so the dialog never shows an
        // empty body.
        Subtitle(subtitle.takeIf { !it.isBlank() } ?: MNString.fromStringRes(R.string.base_error))
        GutterActions(MNString.fromStringRes(R.string.close), onGutterAction)
    }
}
