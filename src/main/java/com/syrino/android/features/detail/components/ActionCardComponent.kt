/*
 * Renders an ActionCardModel as a card with an optional picture, a title, a subtitle, an optional
 * button and a divider. onInitializeLayout wires the button to model.onAction. onPopulateView
 * sizes and toggles each view from the model, and onRenderLayout colors the divider. Enable
 * changes repaint the button. Spinner changes swap the button's text or image for the spinner and
 * back.
 */
package com.syrino.android.features.detail.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentActionCardBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ActionCardComponent(model: ActionCardModel) : BaseComponent<ActionCardComponent, ActionCardModel>(model) {
    /**
     * The binding comes from the AutoComponentViewBinding delegate, which binds
     * ComponentActionCardBinding to the component's view.
     */
    private val binding by AutoComponentViewBinding(this) { ComponentActionCardBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_action_card

    override fun onInitializeLayout(view: View) {
        binding.buttonLayout.setOnClickListener {
            model.onAction()
        }
    }

    override fun onPopulateView() {
        if (model.hasPicture()) {
            // The picture size is resolved through resolveDimen and used as the height of either
            // picture view.
            val pictureSize = resolveDimen(model.pictureSize.value)
            val view = if (model.pictureType == ActionCardModel.PictureType.EMOJI) {
                binding.actionEmoji
            } else {
                binding.actionImage
            }

            // Emoji widths wrap their text, while images are square. With a resolved size of 48,
            // an image becomes 48×48 and an emoji becomes WRAP_CONTENT×48.
            val width = if (model.pictureType == ActionCardModel.PictureType.EMOJI) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                pictureSize
            }

            // The cast requires each picture view's layout params to be FrameLayout params; other
            // params throw ClassCastException.
            val params = view.layoutParams as FrameLayout.LayoutParams
            // Assigning layoutParams requests a new layout, so it is skipped when the width
            // and height already match.
            if (params.width != width || params.height != pictureSize) {
                params.width = width
                params.height = pictureSize
                view.layoutParams = params
            }
        }

        // Each branch hides whichever picture view the type does not use, so a reused view never
        // shows both.
        when (model.pictureType) {
            ActionCardModel.PictureType.NONE -> {
                binding.actionEmoji.gone()
                binding.actionImage.gone()
            }

            ActionCardModel.PictureType.SERVER_IMAGE -> {
                binding.actionEmoji.gone()
                binding.actionImage.visible()
                binding.actionImage.load(model.pictureUrl)
            }

            ActionCardModel.PictureType.RESOURCE_IMAGE -> {
                binding.actionEmoji.gone()
                binding.actionImage.visible()
                binding.actionImage.setImageResource(model.pictureResId)
                // Only resource images are tinted; server images keep their own colors.
                ColorPainter.paint(binding.actionImage, ifDarkLight(R.color.base_grey_4, R.color.iconSecondaryColor))
            }
            ActionCardModel.PictureType.EMOJI -> {
                binding.actionEmoji.visible()
                binding.actionImage.gone()
                binding.actionEmoji.text = model.pictureEmoji
            }
        }

        binding.actionTitle.visible(model.hasTitleText())
        // The text is set even when the title is hidden.
        binding.actionTitle.text = model.titleText.get(viewContext)

        binding.actionSubtitle.visible(model.hasSubTitleText())
        binding.actionSubtitle.text = model.subTitleText.get(viewContext)

        if (model.hasButton()) {
            updateButtonColors()

            binding.buttonLayout.visible()

            if (model.hasButtonImage()) {
                binding.buttonText.gone()
                binding.buttonImage.visible()
                // When buttonImage is null, setImageResource is skipped and the image already on
                // the view stays.
                model.buttonImage?.toInt()?.let {
                    binding.buttonImage.setImageResource(it)
                }

            } else {
                binding.buttonText.visible()
                binding.buttonImage.gone()
                binding.buttonText.text = model.buttonText.get(viewContext)
            }
        } else {
            binding.buttonLayout.gone()
        }

        // The divider color is set separately in onRenderLayout.
        binding.line.visible(model.showDivider)
    }

    override fun onRenderLayout() {
        binding.line.setBackgroundColor(resolveColor(ifDarkLight(R.color.base_grey_6, R.color.borderColor)))
    }

    override fun onEnableChanged(enabled: Boolean) {
        super.onEnableChanged(enabled)
        // The DEFAULT button style depends on isEnabled, so colors must be repainted when it
        // changes.
        updateButtonColors()
    }

    override fun onShowSpinner(doShow: Boolean) {
        super.onShowSpinner(doShow)

        // While the spinner shows, both button contents are hidden, whichever one the model uses.
        if (doShow) {
            binding.buttonText.gone()
            binding.buttonImage.gone()
            binding.spinner.visible()
        } else {
            // Restores text or image from hasButtonImage, matching the choice made in
            // onPopulateView.
            if (model.hasButtonImage()) {
                binding.buttonImage.visible()
            } else {
                binding.buttonText.visible()
            }
            binding.spinner.gone()
        }
    }

    /**
     * GREYED ignores isEnabled, so a disabled greyed button looks the same as an enabled one.
     */
    fun updateButtonColors() = when (model.buttonStyle) {
        ActionCardModel.ButtonStyle.DEFAULT ->
            if (model.isEnabled) {
                ColorPainter.paintBackground(binding.buttonLayout, themeContext.buttonColor)
                binding.buttonText.setTextColor(themeContext.textOnButtonColor)
                ColorPainter.paintColor(binding.buttonImage, themeContext.textOnButtonColor)
            } else {
                // The disabled look derives every color from the enabled theme colors through
                // toDisabledColor.
                ColorPainter.paintBackground(binding.buttonLayout, themeContext.buttonColor.toDisabledColor())
                binding.buttonText.setTextColor(themeContext.textOnButtonColor.toDisabledColor())
                ColorPainter.paintColor(binding.buttonImage, themeContext.textOnButtonColor.toDisabledColor())
            }

        ActionCardModel.ButtonStyle.GREYED -> {
            ColorPainter.paintBackground(binding.buttonLayout, ifDarkLight(MNColor.grey_7, MNColor.fillSecondaryColor))
            binding.buttonText.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            ColorPainter.paintColor(binding.buttonImage, ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
        }
    }
}
