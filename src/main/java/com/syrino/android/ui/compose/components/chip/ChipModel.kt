package com.syrino.android.ui.compose.components.chip

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.images.ImageResourceId
import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.app.models.strings.MNString

/**
 * A chip: a text in a pill, with an optional icon or avatar before it and an optional icon after
 * it; [color] tints the pill (the theme's fill when unspecified).
 */
@Immutable
data class ChipModel(
    val size: ChipSize,
    val avatar: UrlImage? = null,
    val text: MNString,
    val trailingIcon: ImageResourceId? = null,
    val color: Color = Color.Unspecified,
    val iconModel: ImageResourceId? = null,
)
