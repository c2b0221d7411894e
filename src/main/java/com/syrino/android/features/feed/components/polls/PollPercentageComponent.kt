package com.syrino.android.features.feed.components.polls

import android.view.View
import app.consumers.ViewBindingProvider
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPollPercentageLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * One choice of a poll whose choices show the share of the votes each got: its text and, once the
 * member answered, the bar and the figure of its share. Before that, a tap votes for it.
 */
class PollPercentageComponent(model: PollPercentageModel) : BaseComponent<PollPercentageComponent, PollPercentageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ViewBindingProvider(this, 4).invoke() as ComponentPollPercentageLayoutBinding }

    override fun getLayoutResource(): Int = R.layout.component_poll_percentage_layout

    override fun onInitializeLayout(view: View) { }

    override fun onClick() {
        if (model.showResult || model.isBusy) return
        val vote = ChoiceBodyData()
        vote.id = model.choice.id
        vote.value = model.choice.value
        model.onVoteSubmitted?.accept(this, vote)
    }

    override fun onPopulateView() {
        binding.pollPercentageChoiceTextview.text = model.choice.text
        binding.pollPercentageProgressBar.visible(model.showResult)
        binding.pollPercentageProgressBar.progress = model.percentage
        binding.pollPercentageValueTextview.visible(model.showResult)
        binding.pollPercentageValueTextview.text = "${model.percentage}%"
    }

    override fun onRenderLayout() { }
}
