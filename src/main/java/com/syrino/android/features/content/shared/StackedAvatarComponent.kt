/*
 * Shows a StackedAvatarModel's avatars in the layout's stacked avatar view and places that view
 * horizontally in its FrameLayout parent. onPopulateView copies every model setting to the view,
 * and onRenderLayout applies the alignment that setHorizontalAlignment stored, so a new alignment
 * shows only after the next render.
 */
package com.syrino.android.features.content.shared

import android.view.View
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.databinding.ComponentStackedAvatarBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.HorizontalAlignableComponent

/**
 * Overlapping avatars in a row (see [StackedAvatarModel]), aligned left, centered or right.
 */
class StackedAvatarComponent(model: StackedAvatarModel) :
    BaseComponent<StackedAvatarComponent, StackedAvatarModel>(model),
    HorizontalAlignableComponent<StackedAvatarComponent> {

    private val binding by AutoComponentViewBinding(this) { ComponentStackedAvatarBinding.bind(rootView) }

    /**
     * A HorizontalAlignmentStyle value; rows that are never given one stay left-aligned.
     */
    private var alignment: Int = HorizontalAlignmentStyle.LEFT

    override fun getLayoutResource() = R.layout.component_stacked_avatar

    override fun onInitializeLayout(view: View) = Unit

    override fun onPopulateView() {
        binding.stackedAvatar.apply {
            setSize(model.size)
            setSpacing(model.spacing)
            setLayout(model.layout)
            setMaxItemCount(model.maxItemCount)
            // toList passes a snapshot of the model's mutable list, so later addAvatar calls don't
            // change what was handed over.
            setAvatarUrls(model.avatarUrls.toList(), model.borderStyle)
            val leading = model.leadingAvatarUrl
            // Clearing keeps an earlier leading avatar from staying on the view when the model has
            // none.
            if (leading != null) loadLeadingAvatar(leading) else clearLeadingAvatar()
        }
    }

    override fun onRenderLayout() {
        (binding.stackedAvatar.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = HorizontalAlignmentStyle.mapStyleToGravity(alignment)
            // Assigning the params back makes the view take the changed gravity.
            binding.stackedAvatar.layoutParams = it
        }
    }

    /**
     * Takes a HorizontalAlignmentStyle value; it applies at the next render.
     */
    override fun setHorizontalAlignment(alignment: Int): StackedAvatarComponent {
        this.alignment = alignment
        return this
    }
}
