/*
 * Renders an IconModel as a Material icon. The drawable becomes a painter, the description is
 * resolved with the current context, and the model's color tints it. DrawerIconComponent builds
 * one such model inside the theme.
 */
package com.syrino.android.ui.compose.components.icon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme

/**
 * Shows an [IconModel], tinted, and clickable when the model has a click.
 */
@Composable
fun IconComponent(model: IconModel, modifier: Modifier = Modifier)
{
    // Copied to a local so it smart-casts to non-null for clickable; with no click the modifier is
    // passed on unchanged.
    val onClick = model.onClick
    Icon(
        painter = painterResource(model.iconRes),
        contentDescription = model.contentDescription.get(LocalContext.current),
        tint = model.colorInt,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
    )
}

/**
 * The drawer (hamburger) icon in the theme's icon color.
 */
@Composable
fun DrawerIconComponent()
{
    // Wrapped in MNTheme so that MNTheme.colors.icon is read within the theme; the icon is fixed
    // at 24 dp.
    MNTheme {
        IconComponent(
            IconModel(R.drawable.vector_hamburger, MNTheme.colors.icon, MNString.EMPTY),
            Modifier.size(24.dp),
        )
    }
}
