/*
 * Draws the shared parts of a small dialog's body: a centered title and subtitle, full-width
 * action rows, a Cancel row and a gutter of one or two buttons. Texts are resolved from MNString
 * with the current Context on each composition. The gutter buttons call dismiss before their click
 * handler; subclasses decide what dismiss does and supply the dialog and column.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme

/**
 * The parts of a small dialog's body, drawn with the enclosing [MNTheme]. Subclasses give the
 * dialog, the way to close it and the column the parts are laid out in.
 */
abstract class BaseSmallDialogScopeImpl : SmallDialogScope
{
    @Composable
    override fun Title(text: MNString)
    {
        // Full width with centered text keeps the title centered in the card; its 8dp bottom
        // padding spaces it from the subtitle.
        Text(
            text = text.get(LocalContext.current),
            style = MNTheme.typography.heading4.textStyle,
            color = MNTheme.colors.titleText,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        )
    }

    @Composable
    override fun Subtitle(text: MNString)
    {
        Text(
            text = text.get(LocalContext.current),
            style = MNTheme.typography.bodySmall.textStyle,
            color = MNTheme.colors.textMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        )
    }

    @Composable
    override fun Action(text: MNString, onClick: () -> Any?)
    {
        // The whole row, at least 48dp tall, takes the tap and calls onClick; whatever onClick
        // returns is ignored.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable { onClick() },
        ) {
            Text(
                text = text.get(LocalContext.current),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textBlack,
            )
        }
    }

    @Composable
    override fun Cancel()
    {
        // A Cancel row is an Action whose click only dismisses the dialog.
        Action(MNString.fromStringRes(R.string.cancel)) { dismiss() }
    }

    @Composable
    override fun GutterActions(
        actionText: MNString,
        onActionClick: () -> Unit,
        secondActionText: MNString,
        onSecondActionClick: () -> Unit,
        secondGutterStyle: SecondGutterStyle,
    )
    {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
            // The second button exists only when its text is not blank.
            val second = !secondActionText.isBlank()
            // Exactly one button is filled. With one button it is filled; with two and Secondary
            // the first is filled and the second outlined; with Primary the first is outlined and
            // the second filled.
            this@BaseSmallDialogScopeImpl.GutterButton(actionText, filled = !second || secondGutterStyle == SecondGutterStyle.Secondary,
                modifier = Modifier.weight(1f)) {
                // The dialog starts closing before the handler runs, so the handler runs while the
                // dialog is already on its way out.
                this@BaseSmallDialogScopeImpl.dismiss()
                onActionClick()
            }
            if (second)
            {
                this@BaseSmallDialogScopeImpl.GutterButton(secondActionText, filled = secondGutterStyle == SecondGutterStyle.Primary,
                    modifier = Modifier.weight(1f)) {
                    this@BaseSmallDialogScopeImpl.dismiss()
                    onSecondActionClick()
                }
            }
        }
    }

    // Padding comes after clickable, so the 12dp horizontal padding is inside the tappable area;
    // the same 8dp rounded shape frames either the fill or the 1dp border.
    @Composable
    private fun GutterButton(text: MNString, filled: Boolean, modifier: Modifier, onClick: () -> Unit)
    {
        val shape = RoundedCornerShape(8.dp)
        val colors = MNTheme.colors
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .heightIn(min = 44.dp)
                .then(if (filled) Modifier.background(colors.theme.buttonColor, shape)
                      else Modifier.border(BorderStroke(1.dp, colors.border), shape))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp),
        ) {
            // The text color follows the fill, onButtonColor on a filled button and textBlack on
            // an outlined one.
            Text(
                text = text.get(LocalContext.current),
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = if (filled) colors.theme.onButtonColor else colors.textBlack,
                textAlign = TextAlign.Center,
            )
        }
    }
}
