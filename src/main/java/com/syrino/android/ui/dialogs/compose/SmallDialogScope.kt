package com.syrino.android.ui.dialogs.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.syrino.android.app.models.strings.MNString

/**
 * What the body of a small dialog is built with: the dialog's column, its parts (title, subtitle,
 * actions) and a way to close it.
 */
interface SmallDialogScope : ColumnScope
{
    val dialog: BaseSmallDialog<*>

    /**
     * Closes the dialog, after its exit animation.
     */
    fun dismiss()

    @Composable
    fun Title(text: MNString)

    @Composable
    fun Subtitle(text: MNString)

    /**
     * A row of the action list; it closes the dialog and then runs [onClick].
     */
    @Composable
    fun Action(text: MNString, onClick: () -> Any?)

    /**
     * The last row of the action list, which only closes the dialog.
     */
    @Composable
    fun Cancel()

    /**
     * One or two buttons at the bottom of the dialog; each closes the dialog and then runs its
     * click. A blank [secondActionText] shows only the first.
     */
    @Composable
    fun GutterActions(
        actionText: MNString,
        onActionClick: () -> Unit,
        secondActionText: MNString = MNString.EMPTY,
        onSecondActionClick: () -> Unit = {},
        secondGutterStyle: SecondGutterStyle = SecondGutterStyle.Secondary,
    )
}
