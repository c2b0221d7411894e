/*
 * Shows one image described by an ImageModel and optionally an icon over it, with a tint and
 * rounded corners. onPopulateView sets any placeholder first, then starts loading the URL or
 * drawable resource through Coil, and applies the icon, tint and corner shape. onRenderLayout
 * sizes the image view from the model's width and height. setScaleTypeCropTop can later switch the
 * view to a width-fitting, top-anchored matrix.
 */
package com.syrino.android.ui.components

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.shape.ShapeAppearanceModel
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentImageBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.extensions.setLayoutParamsWidth
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ImageComponent : BaseComponent<ImageComponent, ImageModel>
{
    constructor(model: ImageModel) : super(model) { }

    private val viewBinding = AutoComponentViewBinding(this, ComponentImageBinding::bind)
    private val imageBinding by viewBinding

    override fun getLayoutResource() = R.layout.component_image

    override fun onInitializeLayout(view: View)
    {
        /* No Op */
    }

    override fun onPopulateView()
    {
        // The placeholder goes in first so it shows until the asynchronous load below replaces it.
        if (model.hasPlaceholderImage())
        {
            imageBinding.image.setImageResource(model.placeholderImageResId!!)
        }

        // With no URL and no resource, the icon, tint and shape keep whatever an earlier populate
        // set.
        if (model.hasImage())
        {
            when
            {
                model.hasImageUrl() ->
                {
                    // The listener is called from the block passed to load. The resource branch
                    // below never calls it.
                    imageBinding.image.load(model.imageUrl) {
                        imageLoadedListener?.accept(this@ImageComponent)
                    }
                }
                else -> model.imageResId?.let { imageId ->
                    val image = imageBinding.image
                    // Resource images also go through Coil's loader, enqueued with the image view
                    // as target, instead of setImageResource.
                    Coil.imageLoader(image.context)
                        .enqueue(ImageRequest.Builder(image.context).data(imageId).target(image).build())
                }
            }
            imageBinding.icon.apply()
            {
                if (model.hasIcon())
                {
                    this.visible()
                    this.setImageResource(model.iconResId!!)
                }
                else
                {
                    this.gone()
                }
            }
            // SRC_IN replaces the image's colour but keeps its alpha. A null tint clears any
            // filter left from an earlier populate.
            model.imageColorTint?.let {
                imageBinding.image.setColorFilter(it, PorterDuff.Mode.SRC_IN)
            } ?: run {
                imageBinding.image.clearColorFilter()
            }

            model.roundedCornersRadius?.let { cornerRadius ->
                imageBinding.image.shapeAppearanceModel =
                    cornerRadius.buildShapeAppearanceModel(viewContext)
            } ?: run {
                // A fresh ShapeAppearanceModel drops any corner radius applied earlier.
                imageBinding.image.shapeAppearanceModel = ShapeAppearanceModel()
            }
        }
    }

    override fun onRenderLayout()
    {
        imageBinding.image.apply()
        {
            // Both default to WRAP_CONTENT unless the model's setters changed them.
            setLayoutParamsHeight(model.imageHeight)
            setLayoutParamsWidth(model.imageWidth)
        }
    }

    /**
     * Sets a listener that fires when the image within this component has been loaded.
     * @param onImageLoadedListener: Should be an MNConsumer that handles the load event.
     */
    var imageLoadedListener: MNConsumer<ImageComponent>? = null
    /**
     * Returns the component so the call can be chained after construction.
     */
    fun setOnImageLoadedListener(onImageLoadedListener: MNConsumer<ImageComponent>): ImageComponent
    {
        this.imageLoadedListener = onImageLoadedListener
        return this
    }

    fun setScaleTypeCropTop(enabled: Boolean)
    {
        // Before the view exists this does nothing, and the call is not repeated once it does.
        if (!hasRootView())
        {
            return
        }

        val imageView = imageBinding.image

        // First apply the scaling type
        if (enabled)
        {
            val drawable = imageView.drawable
            // Without a drawable of positive width no scale can be computed, so the current scale
            // type stays.
            if (drawable == null || drawable.intrinsicWidth <= 0)
            {
                return
            }
            val matrix = imageView.matrix
            // For example, a 1080 px wide view and a 540 px drawable give scale 2. Pivoting at 0,0
            // keeps the top-left fixed, so the view's bottom edge crops whatever extends past it.
            val scale = imageView.width.toFloat() / drawable.intrinsicWidth
            matrix.postScale(scale, scale, 0f, 0f)
            imageView.scaleType = ImageView.ScaleType.MATRIX
            imageView.imageMatrix = matrix
        }
        else
        {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
