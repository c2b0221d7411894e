package com.syrino.android.ui.components

import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.syrino.android.R
import com.syrino.android.data.models.CornerRadius
import com.syrino.android.extensions.isNotNull
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model used by an [ImageComponent] to load an image.
 * @param imageUrl: The url used to load the image. Is blank if no image url should be used.
 * @param imageWidth: The dimension used for the image width within the component.
 * @param imageHeight: The dimension used for the image height within the component.
 *
 * The image width and height params will be used for the layout parameters for the image.
 */
class ImageModel : BaseComponentModel<ImageModel>()
{
    var placeholderImageResId: Int? = null
        private set
    /**
     * Blank means no URL; hasImageUrl treats whitespace-only strings the same as empty.
     */
    var imageUrl = ""
        private set
    var imageResId: Int? = null
    var imageColorTint: Int? = null
        private set
    /**
     * Defaults to WRAP_CONTENT and is applied directly as the image's layout width.
     */
    var imageWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        private set
    var imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        private set
    var iconResId: Int? = null
        private set

    /**
     * Null makes the component reset the image to a default, square-cornered shape.
     */
    var roundedCornersRadius: CornerRadius? = null
        private set

    fun setPlaceholderImageResId(resId: Int): ImageModel
    {
        this.placeholderImageResId = resId
        return this
    }

    fun setImageResId(resId: Int): ImageModel
    {
        // Setting one image source clears the other, so the model never holds both a URL and a
        // resource.
        this.imageUrl = ""
        this.imageResId = resId
        return this
    }

    fun setImageUrl(url: String): ImageModel
    {
        this.imageUrl = url
        this.imageResId = null
        return this
    }

    fun setImageColorTint(@ColorInt color: Int): ImageModel
    {
        this.imageColorTint = color
        return this
    }

     /**
      * Unlike the other setters, the size and radius setters return nothing and cannot be chained.
      */
     fun setImageWidth(imageWidth: Int)
    {
        this.imageWidth = imageWidth
    }

    fun setImageHeight(imageHeight: Int)
    {
        this.imageHeight = imageHeight
    }

    fun setRoundedCornersRadius(radius: CornerRadius?)
    {
        this.roundedCornersRadius = radius
    }

    fun setIconPlay(): ImageModel
    {
        return setIconResId(R.drawable.ic_play)
    }

    fun setIconResId(resId: Int): ImageModel
    {
        this.iconResId = resId
        return this
    }

    fun clearIcon(): ImageModel
    {
        this.iconResId = null
        return this
    }

    fun hasImage() = hasImageUrl() || hasImageResource()
    fun hasPlaceholderImage() = placeholderImageResId.isNotNull()
    fun hasImageUrl() = imageUrl.isNotBlank()
    fun hasImageResource() = imageResId.isNotNull()
    fun hasIcon() = iconResId.isNotNull()
}
