/*
 * Fills a horizontally scrolling container with one BadgeView per tag in the model, rebuilding the
 * whole row on every populate. A tapped badge passes its tag to the model, but only while the
 * model is enabled.
 */
package com.syrino.android.features.feed.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.BadgeView

/**
 * A row of tags that scrolls sideways, one badge per tag; tapping a badge hands its tag to the
 * model.
 */
class TagComponent(model: TagModel) : BaseComponent<TagComponent, TagModel>(model)
{
    private val binding by AutoComponentViewBinding(this, ComponentTagBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_tag

    override fun onInitializeLayout(view: View) { }

    override fun onPopulateView()
    {
        // Old badges are removed first; otherwise each populate would append the tags again.
        binding.tagContainer.removeAllViews()
        model.tags.forEach { tag ->
            val badge = BadgeView(binding.tagContainer.context)
            badge.setTitle(tag.name.get(badge.context))
            // isEnabled is checked at tap time, so disabling the model later also silences badges
            // that are already drawn.
            badge.setOnClickListener { if (model.isEnabled) model.signalTagClick(tag) }
            binding.tagContainer.addView(badge)
        }
    }

    override fun onRenderLayout() { }
}
