/*
 * Draws an IconButtonModel as a centered icon in a box. The model's size sets both the box and the
 * icon, its style decides whether the box gets the theme fill, and its enabled flag gates the
 * click and the opacity.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.syrino.android.app.theme.MNTheme

/**
 * A round button showing an [IconButtonModel]'s icon; a tap runs its action.
 */
@Composable
fun IconButtonComponent(model: IconButtonModel, modifier: Modifier = Modifier)
{
    val colors = MNTheme.colors
    // Size comes first so the background and the click area cover the whole button; a disabled
    // button ignores taps and is drawn at 0.4 alpha, icon included.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(model.size.buttonSize)
            .then(if (model.style == IconButtonStyle.Default) Modifier.background(colors.fill, MNTheme.shapes.extraLarge) else Modifier)
            .clickable(enabled = model.isEnabled, onClick = model.action)
            .alpha(if (model.isEnabled) 1f else 0.4f),
    ) {
        // The tint is always the theme icon color, whichever style is chosen.
        Icon(
            painter = painterResource(model.iconResId),
            contentDescription = model.contentDescription.get(LocalContext.current),
            tint = colors.icon,
            modifier = Modifier.size(model.size.iconSize),
        )
    }
}
