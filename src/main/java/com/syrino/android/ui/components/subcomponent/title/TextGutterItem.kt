/*
 * Binds a TextGutterModel to a gutter view with a label, a pulsing coachmark and an optional icon,
 * reading all content from the model on each populate pass.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterTextBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding

class TextGutterItem(model: TextGutterModel) : BaseSubComponent<TextGutterItem, TextGutterModel>(model)
{
    val binding by AutoComponentViewBinding(this) { TitleGutterTextBinding.bind(rootView) }

    override fun getLayoutResource(): Int
        = R.layout.title_gutter_text

    override fun onPopulateView()
    {
        // Text and color are set only when the model has non-blank text, so a blank model leaves
        // the label's previous content in place.
        if (model.hasText()) binding.titleText.run {
            setText(model.text)
            setTextColor(model.textColor)
        }

        binding.textPulse.run {
            visible(model.showCoachmark)
            // The pulse animates only while the coachmark is visible.
            if (model.showCoachmark) start() else stop()
        }

        binding.avatarIcon.run {
            visible(model.iconImage != null)
            setImageResource(model.iconImage ?: 0)
        }
    }

    override fun onRenderLayout()
    {
    }
}
