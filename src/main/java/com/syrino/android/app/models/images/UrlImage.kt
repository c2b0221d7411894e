package com.syrino.android.app.models.images

import androidx.compose.runtime.Immutable
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.data.constants.ImageScale

/**
 * An image loaded from [imageUrl], fitted by [scale] into a frame of [aspectRatio], with the text
 * read out for it.
 */
@Immutable
data class UrlImage(
    val imageUrl: String,
    val scale: ImageScale,
    val aspectRatio: AspectRatio,
    val contentDescription: MNString,
)
