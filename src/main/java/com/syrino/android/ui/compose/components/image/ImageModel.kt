package com.syrino.android.ui.compose.components.image

import androidx.compose.runtime.Immutable

/**
 * An image that a Compose component loads from [imageUrl].
 */
@Immutable
data class ImageModel(val imageUrl: String)
{
    companion object
    {
        /**
         * The image of an avatar at [imageUrl].
         */
        fun simpleAvatarImageModel(imageUrl: String): ImageModel = ImageModel(imageUrl)
    }
}
