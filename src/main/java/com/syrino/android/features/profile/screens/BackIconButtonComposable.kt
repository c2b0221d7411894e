/*
 * Draws a small, default-style icon button at the top start of a row, inset by the theme's
 * spacing150 start padding. Its icon and spoken label switch between back and close.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.iconbutton.IconButtonComponent
import com.syrino.android.ui.compose.components.iconbutton.IconButtonModel
import com.syrino.android.ui.compose.components.iconbutton.IconButtonSize
import com.syrino.android.ui.compose.components.iconbutton.IconButtonStyle
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

@Composable
internal fun RowScope.BackIconButtonComposable() {
    // hasBackstack() is read on every composition and is not remembered, so the icon follows the
    // dialog's back stack each time this recomposes. True gives the left chevron with the back
    // label; otherwise the close icon with the close label is used.
    val (icon, contentDescription) = if (FullScreenContainerDialog.hasBackstack()) {
        R.drawable.ic_chevron_left_24 to MNString.fromStringRes(R.string.back)
    } else {
        R.drawable.ic_close_24 to MNString.fromStringRes(R.string.common_close)
    }
    Box(
        modifier = Modifier.padding(start = MNTheme.spaces.spacing150),
        contentAlignment = Alignment.TopStart
    ) {
        // The action is built inside remember, so one IconButtonClickAction(0) instance is kept
        // across recompositions rather than a new one being made on each pass.
        IconButtonComponent(
            model = IconButtonModel(
                iconResId = icon,
                contentDescription = contentDescription,
                size = IconButtonSize.Small,
                style = IconButtonStyle.Default,
                action = remember { IconButtonClickAction(0) },
            )
        )
    }
}
