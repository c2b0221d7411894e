package com.syrino.android.features.feed.cards.post

import android.view.View
import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentStoryBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The line above a card that says why it is in the feed ("Ada commented 2h ago"), or that a post
 * is only visible to the members of its space.
 */
class StoryComponent(model: Model) : BaseComponent<StoryComponent, StoryComponent.Model>(model) {

    class Model : BaseComponentModel<Model>() {
        var text: MNString = MNString.EMPTY

        @DrawableRes
        var iconRes: Int? = null

        var color: MNColor = ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
    }

    private val binding by AutoComponentViewBinding(this) { ComponentStoryBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_story

    override fun onInitializeLayout(view: View) {
        binding.coachmark.visible(false)
    }

    override fun onPopulateView() {
        binding.textview.text = model.text.get(viewContext)
        val icon = model.iconRes
        binding.icon.visible(icon != null)
        if (icon != null) binding.icon.setImageResource(icon)
    }

    override fun onRenderLayout() {
        rootView.visibility = if (model.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.textview.setTextColor(model.color.get(viewContext))
    }
}
