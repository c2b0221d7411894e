package com.syrino.android.features.feed.components.polls

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPollHotColdBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.ChartView

/**
 * A poll on a scale from cold to hot. Before the member answered, a tap on the bar votes the value
 * at that point; afterwards a marker line, in the colour of its slot, shows where the votes stand.
 */
class PollHotColdComponent(model: PollHotColdModel) : BaseComponent<PollHotColdComponent, PollHotColdModel>(model) {

    private val binding by AutoComponentViewBinding(this, ComponentPollHotColdBinding::bind)

    private val constraintSet = ConstraintSet()

    fun binding(): ComponentPollHotColdBinding = binding

    /** The constraints of the root, as they were when the layout was made. */
    fun constraintSet(): ConstraintSet = constraintSet

    override fun getLayoutResource(): Int = R.layout.component_poll_hot_cold

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitializeLayout(view: View) {
        constraintSet.clone(binding.root)
        binding.chartView.setOnMarkerRenderEventListener(ChartView.OnMarkerRenderEventListener { color, slot ->
            binding.markerLine.setBackgroundColor(color)
            // The marker is centred in its slot of the ten.
            constraintSet.setHorizontalBias(R.id.marker_line, (slot + 0.5f) / ChartView.SLOT_COUNT)
            constraintSet.applyTo(binding.root)
        })
        binding.chartView.setOnTouchListener { chart, event ->
            if (event.action == MotionEvent.ACTION_UP && model.averageValue == null && !model.isBusy && chart.width > 0) {
                val vote = ChoiceBodyData()
                vote.id = model.choice.id
                vote.value = (event.x / chart.width).coerceIn(0f, 1f).toString()
                model.onVoteSubmitted?.accept(this, vote)
            }
            true
        }
    }

    override fun onPopulateView() {
        binding.negativeTextview.text = model.negativeText.get(this)
        binding.positiveTextview.text = model.positiveText.get(this)
        val average = model.averageValue
        binding.markerLine.visible(average != null)
        binding.noVoteView.visible(average == null)
        binding.chartView.setValue(average)
    }

    override fun onRenderLayout() { }
}
