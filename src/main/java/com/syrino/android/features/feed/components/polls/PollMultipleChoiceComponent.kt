package com.syrino.android.features.feed.components.polls

import android.view.View
import android.view.ViewGroup
import app.ui.actions.MultiActionClickListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.databinding.ComponentPollChoiceIndividualBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The choices of a list poll, one row each. Before the member answered, a tap on a row hands its
 * choice to [onChoiceClick] (not while the model is busy); afterwards each row shows its
 * share of the votes.
 */
class PollMultipleChoiceComponent(model: PollMultipleChoiceModel) :
    BaseComponent<PollMultipleChoiceComponent, PollMultipleChoiceModel>(model) {

    /** Gets the tapped choice, with this component. */
    var onChoiceClick: MNBiConsumer<PollMultipleChoiceComponent, ChoiceData>? = null

    override fun getLayoutResource(): Int = R.layout.composite_container

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
    }

    override fun onPopulateView() {
        val container = rootView as ViewGroup
        container.removeAllViews()
        val color = model.foregroundColor.get(container)
        model.choices.forEach { choice ->
            val row = ComponentPollChoiceIndividualBinding.inflate(android.view.LayoutInflater.from(container.context), container, true)
            row.pollTitle.text = choice.text
            row.pollTitle.setTextColor(color)
            val percentage = model.percentages[choice.id] ?: 0
            row.pollPercentCount.visible(model.showResults)
            row.pollPercentCount.text = "$percentage%"
            row.pollPercentCount.setTextColor(color)
            row.pollVoteCount.visible(model.showResults)
            row.pollVoteCount.text = getViewContext().resources.getQuantityString(R.plurals.member_plural, choice.votes, choice.votes)
            row.pollVoteProgressBar.visible(model.showResults)
            row.pollVoteProgressBar.pivotX = 0f
            row.pollVoteProgressBar.scaleX = percentage / 100f
            row.pollStackedAvatar.visible(false)
            if (model.showResults) row.root.setOnClickListener(null)
            else row.root.setOnClickListener(MultiActionClickListener(this, choice, 0))
        }
    }

    override fun onRenderLayout() { }
}
