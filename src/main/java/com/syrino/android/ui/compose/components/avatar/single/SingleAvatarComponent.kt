/*
 * Draws one space avatar by passing its image to Coil's AsyncImage, clipped to a rounded square
 * over the theme's secondary fill.
 */
package com.syrino.android.ui.compose.components.avatar.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.avatar.SpaceAvatarStyle
import com.syrino.android.ui.compose.components.image.ImageModel

/**
 * Shows [model]'s image at [style]'s size as a space's rounded square, on the theme's fill while it
 * loads.
 */
@Composable
fun SingleAvatarComponent(model: SingleAvatarModel, style: SpaceAvatarStyle, modifier: Modifier = Modifier)
{
    val image = model.image
    // An ImageModel is passed as its imageUrl, and any other image goes to the loader unchanged.
    // The corner radius is a quarter of the diameter, so the 24 dp NANO size gets 6 dp corners.
    AsyncImage(
        model = if (image is ImageModel) image.imageUrl else image,
        contentDescription = null,
        modifier = modifier
            .size(style.size.diameter)
            .clip(RoundedCornerShape(style.size.diameter / 4))
            .background(MNTheme.colors.fillSecondary)
    )
}
