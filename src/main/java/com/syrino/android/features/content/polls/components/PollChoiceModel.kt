package com.syrino.android.features.content.polls.components

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [PollChoiceComponent]: the [choice] being written, and who hears of its text's
 * changes.
 */
class PollChoiceModel : BaseComponentModel<PollChoiceModel>()
{
    var choice: ChoiceData = ChoiceData()

    var onTextChanged: MNConsumer<PollChoiceModel>? = null

    /** The choice's text was edited. */
    fun signalTextChanged() = MNCallback.safeInvoke(onTextChanged, this)
}
