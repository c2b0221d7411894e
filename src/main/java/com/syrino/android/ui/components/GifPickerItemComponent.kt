/*
 * Shows one GIF preview in a picker. A tap passes the model's provider id and image URL to its
 * click callback. While busy, a loading icon shows and the preview is dimmed. A load failure is
 * handed to the model's callback, and the error icon follows model.failedToLoad each time the
 * layout renders.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentGifPickerItemBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.load
import com.syrino.android.extensions.updateConstraints
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class GifPickerItemComponent(model: GifPickerItemModel) : BaseComponent<GifPickerItemComponent, GifPickerItemModel>(model)
{
    val binding by AutoComponentViewBinding(this, ComponentGifPickerItemBinding::bind)

    override fun onShowSpinner(isBusy: Boolean)
    {
        super.onShowSpinner(isBusy)

        binding.selectedLoadingIcon.visible(isBusy)
        // Dims the preview to 70% while busy and restores full opacity otherwise.
        binding.gifView.alpha = when(isBusy)
        {
            true -> 0.7f
            false -> 1f
        }
    }

    override fun getLayoutResource(): Int = R.layout.component_gif_picker_item

    override fun onInitializeLayout(view: View)
    {
        binding.root.setOnClickListener { model.onItemClicked.accept(model.providerId, model.imageUrl) }

        binding.selectedLoadingIcon.visible(model.isBusy)
        binding.errorLoadingIcon.apply {
            visible(false)
            // The error icon starts hidden, and only onRenderLayout shows it again.
            ColorPainter.paintColor(this, ifDarkLight(MNColor.grey_5, MNColor.iconMutedColor))
        }
    }

    override fun onPopulateView()
    {
        // After a failure is recorded, the ratio update and image load are skipped, so later
        // populates do not reload that preview.
        if(model.failedToLoad.not())
        {
            binding.root.updateConstraints {
                // Applies the model's ratio to the GIF view's constraint so its shape is set
                // before the image arrives.
                setDimensionRatio(binding.gifView.id, model.previewRatio)
            }

            binding.gifView.load(
                url = model.previewUrl,
                placeholder = R.drawable.image_placeholder,
                circle = true,
                onSuccess = { _, _ -> print("***** IMAGE LOAD SUCCESS"); model.isGifLoaded = true },
                onFailure = { model.onFailedToLoad.run() },
            )
        }
    }

    override fun onRenderLayout()
    {
        binding.errorLoadingIcon.visible(model.failedToLoad)
    }
}
