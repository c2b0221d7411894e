package com.syrino.android.features.invite.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentRewardStatusBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [RewardStatusModel]: the level badge at the model's size; a tap runs the model's handler.
 */
class RewardStatusComponent(model: RewardStatusModel) : BaseComponent<RewardStatusComponent, RewardStatusModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentRewardStatusBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_reward_status

    override fun onClick()
    {
        model.onClickHandler?.invoke()
    }

    override fun onInitializeLayout(view: View) {}

    override fun onPopulateView() {}

    override fun onRenderLayout()
    {
        if (!model.size.isEmpty())
        {
            val size = model.size.get(viewContext)
            binding.currentLevelIcon.layoutParams = binding.currentLevelIcon.layoutParams.apply {
                width = size
                height = size
            }
        }
    }
    //endregion Lifecycle
}
