/*
 * Shows an image from the model's URL inside a rounded box tinted for the dark or light theme,
 * with a play icon when the model is a video. When the model asks to hide on failure, the image
 * load gets a callback that runs the model's failure runnable. Sizing is posted to the root view,
 * so it runs after the current layout pass.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentImageBoxBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ImageBoxComponent(model: ImageBoxModel) : BaseComponent<ImageBoxComponent, ImageBoxModel>(model)
{
    val binding by AutoComponentViewBinding(this, ComponentImageBoxBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_image_box

    override fun onInitializeLayout(view: View)
    {
        view.setBackgroundResource(R.drawable.bg_rounded_edge)
        ColorPainter.paintBackground(view, ifDarkLight(R.color.white_15, R.color.black_15l))
    }

    override fun onPopulateView()
    {
        if(model.hasImage())
        {
            // Only this branch gives load a callback, which runs model.onImageLoadFailedRunnable.
            // The other branch passes just the URL.
            if(model.isHiddenOnImageLoadFailure)
            {
                binding.image.load(
                    model.imageUrl,
                    binding.image.defaultErrorImage,
                    null,
                    { _, _ -> model.onImageLoadFailedRunnable.run() },
                )
            }
            else
            {
                binding.image.load(model.imageUrl)
            }
        }

        // Runs whether or not there is an image.
        binding.playIcon.visible(model.isVideo)
    }

    override fun onRenderLayout()
    {
        // Posting queues the model's runnable on the root view, so it runs after the current pass
        // rather than during onRenderLayout.
        binding.root.post(model.getDefaultImageDimensions(binding.root))
    }
}
