/*
 * Renders a SimpleButtonModel as a centered box whose height, colors and border come from the
 * SimpleButtonStyle, showing either a spinner or the one-line label. The model's enabled flag sets
 * the fade, and the enabled and processing flags together decide whether taps reach onClick.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syrino.android.app.theme.MNTheme

/**
 * A button with a label, drawn in [buttonStyle]. While processing, a spinner replaces the label and
 * taps are ignored; a disabled button is faded.
 */
@Composable
fun SimpleButtonComponent(model: SimpleButtonModel, buttonStyle: SimpleButtonStyle, modifier: Modifier = Modifier)
{
    val shape = MNTheme.shapes.medium
    // Taps reach onClick only when the button is enabled and not processing. A processing button
    // keeps full opacity but ignores taps.
    val clickable = model.isEnabled && !model.isProcessing
    // Clip comes before background and clickable, so the fill and the touch ripple stay inside the
    // rounded shape. The 1 dp border uses the style's color, which is transparent for the primary
    // style.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .heightIn(min = buttonStyle.size.minimumHeight)
            .alpha(if (model.isEnabled) 1f else 0.4f)
            .clip(shape)
            .background(buttonStyle.backgroundColor(), shape)
            .border(1.dp, buttonStyle.borderColor(), shape)
            .clickable(enabled = clickable, onClick = model.onClick)
            .padding(horizontal = MNTheme.spaces.spacing200),
    ) {
        if (model.isProcessing)
        {
            // The spinner uses the content color so it matches the label it replaces. At 20 dp it
            // fits inside the small size's 32 dp minimum height.
            CircularProgressIndicator(
                color = buttonStyle.contentColor(),
                strokeWidth = 2.dp,
                modifier = Modifier.size(20.dp),
            )
        }
        else
        {
            Text(
                text = model.label,
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = buttonStyle.contentColor(),
                maxLines = 1,
            )
        }
    }
}
