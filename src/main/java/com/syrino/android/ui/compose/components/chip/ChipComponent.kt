/*
 * Draws a chip as a rounded row with an optional leading icon, an optional circular avatar, one
 * line of text and an optional trailing icon, sized by the chip's ChipSize. ChipIcon draws icons
 * from the app's resources, while the avatar is loaded from its URL. All text and content
 * descriptions are resolved against the current context.
 */
package com.syrino.android.ui.compose.components.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.syrino.android.app.models.images.ImageResourceId
import com.syrino.android.app.theme.MNTheme

/**
 * Shows a [ChipModel] as a pill; a tap runs [onClick] when one is given.
 */
@Composable
fun ChipComponent(chipModel: ChipModel, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null)
{
    // Needed to turn the model's text and content descriptions into strings.
    val context = LocalContext.current
    val colors = MNTheme.colors
    // Color.Unspecified means no color was chosen, so the theme's fill is used. Any other color,
    // even a transparent one, is kept.
    val background = if (chipModel.color == Color.Unspecified) colors.fill else chipModel.color
    // Clip comes before background so the fill follows the pill shape. Without onClick no
    // clickable modifier is added, so the chip shows no ripple and ignores taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing050),
        modifier = modifier
            .height(chipModel.size.height)
            .clip(MNTheme.shapes.extraLarge)
            .background(background)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = MNTheme.spaces.spacing100),
    ) {
        // Icons and avatar all use the size's iconSize, so a chip with both shows them at the same
        // size.
        chipModel.iconModel?.let { ChipIcon(it, chipModel.size) }
        chipModel.avatar?.let {
            AsyncImage(
                model = it.imageUrl,
                contentDescription = it.contentDescription.get(context),
                modifier = Modifier.size(chipModel.size.iconSize).clip(CircleShape),
            )
        }
        Text(
            text = chipModel.text.get(context),
            style = MNTheme.typography.labelSmallBold.textStyle,
            color = colors.textBlack,
            maxLines = 1,
        )
        chipModel.trailingIcon?.let { ChipIcon(it, chipModel.size) }
    }
}

@Composable
private fun ChipIcon(icon: ImageResourceId, size: ChipSize)
{
    Image(
        painter = painterResource(icon.resId),
        contentDescription = icon.contentDescription.get(LocalContext.current),
        modifier = Modifier.size(size.iconSize),
    )
}
