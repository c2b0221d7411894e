package com.syrino.android.features.invite.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentAmbassadorSummaryBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The ambassador's summary: the number of invited members who joined, and, while a level is left
 * to earn, its name and how many more members it needs.
 */
class AmbassadorSummaryComponent(model: AmbassadorSummaryModel) : BaseComponent<AmbassadorSummaryComponent, AmbassadorSummaryModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentAmbassadorSummaryBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_ambassador_summary

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
    }

    override fun onPopulateView()
    {
        binding.membersJoinedCount.text = model.joinedCount.toString()
        val next = model.nextLevel
        binding.toEarnContainer.visible(next != null)
        if (next != null)
        {
            binding.nextLevelName.text = next.name
            binding.membersToNextLevelText.text = (next.minimumReferral - model.joinedCount).coerceAtLeast(0).toString()
        }
    }

    override fun onRenderLayout()
    {
    }
    //endregion Lifecycle
}
