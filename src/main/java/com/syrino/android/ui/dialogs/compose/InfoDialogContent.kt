/*
 * Builds a small dialog body as a function value: invoking it inside a SmallDialogScope emits the
 * title, then the subtitle, then a two-button gutter, so the instance can go wherever a composable
 * (SmallDialogScope) -> Unit is expected.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.compose.runtime.Composable
import com.syrino.android.app.models.strings.MNString

/**
 * Info dialog content: a title, a subtitle and two actions, the second one styled as
 * [SecondGutterStyle.Primary].
 */
class InfoDialogContent(
    val title: MNString,
    val subtitle: MNString,
    val primaryText: MNString,
    val primaryAction: () -> Unit,
    val secondaryText: MNString,
    val secondaryAction: () -> Unit,
) : @Composable (SmallDialogScope) -> Unit {

    @Composable
    override fun invoke(scope: SmallDialogScope): Unit = with (scope) {
        Title(title)
        Subtitle(subtitle)
        // Both constructor lambdas are passed through unchanged, so each button click runs the
        // matching lambda.
        GutterActions(
            actionText = primaryText,
            onActionClick = primaryAction,
            secondActionText = secondaryText,
            onSecondActionClick = secondaryAction,
            secondGutterStyle = SecondGutterStyle.Primary
        )
    }
}
