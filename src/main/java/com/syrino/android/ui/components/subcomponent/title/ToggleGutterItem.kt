/*
 * Shows a tappable toggle icon in a title gutter, picks the on or off image from the model, and
 * dispatches a ToggleGutterAction carrying the tapped view on each click. The listener is attached
 * once when the layout is initialized. Populate swaps the image and icon size, and render applies
 * an optional background with padding and a tint.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.view.View

import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterToggleBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.alterAllPaddingRes
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding

import com.syrino.android.app.models.colors.MNColor

class ToggleGutterItem(model: ToggleGutterModel) :
    BaseSubComponent<ToggleGutterItem, ToggleGutterModel>(model)
{
    val binding by AutoComponentViewBinding(this) { TitleGutterToggleBinding.bind(rootView) }

    override fun getLayoutResource(): Int
        = R.layout.title_gutter_toggle

    override fun onInitializeLayout(view: View)
    {
        super.onInitializeLayout(view)

        binding.toggleImage.setOnClickListener { actionDispatcher.dispatch(ToggleGutterAction(it)) }
    }

    override fun onPopulateView()
    {
        binding.toggleImage.run {
            // The image reflects isToggleOn at populate time.
            val imageId = if (model.isToggleOn) model.toggleOnResId else model.toggleOffResId
            setImageResource(imageId)
            setIconSize(model.size)
        }
    }

    override fun onRenderLayout()
    {
        rootView.run {
            if (model.hasBackground)
            {
                setBackgroundResource(model.backgroundResId)
                alterAllPaddingRes(model.padding)

                val background = model.backgroundColor
                // A fully transparent black background color counts as no tint, so the background
                // resource keeps its own color.
                if (!background.sameColor(viewContext, MNColor.black_alpha0))
                {
                    ColorPainter.paintBackground(this, model.backgroundColor)
                }
            }
            else
            {
                // Without a background, the background is cleared but the padding stays as it was.
                background = null
            }
        }
    }
}
