package com.syrino.android.app.models.images

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.syrino.android.app.models.strings.MNString

/**
 * An image drawn from the app's own drawables, with the text read out for it.
 */
@Immutable
data class ImageResourceId(
    @DrawableRes val resId: Int,
    val contentDescription: MNString,
)
