/*
 * Keeps a poll choice's text field and model.choice.text in step in both directions. Typing
 * updates the model and signals the change, and populating writes the model's text into the field.
 */
package com.syrino.android.features.content.polls.components

import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPollChoiceBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The field where the author of a poll writes one of its choices.
 */
class PollChoiceComponent(model: PollChoiceModel = PollChoiceModel()) : BaseComponent<PollChoiceComponent, PollChoiceModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentPollChoiceBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_poll_choice

    override fun onInitializeLayout(view: View)
    {
        b.choiceInput.doAfterTextChanged { editable ->
            val text = editable?.toString().orEmpty()
            // Text already equal to the model's is ignored, so the setText in onPopulateView does
            // not signal a change.
            if (text == model.choice.text) return@doAfterTextChanged
            model.choice.text = text
            model.signalTextChanged()
        }
    }

    override fun onPopulateView()
    {
        // The field is set only when its text differs, which leaves it untouched while the member
        // types.
        if (b.choiceInput.text?.toString() != model.choice.text) b.choiceInput.setText(model.choice.text)
    }

    override fun onRenderLayout()
    {
    }
}
