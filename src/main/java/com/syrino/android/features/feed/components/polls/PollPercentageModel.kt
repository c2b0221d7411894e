package com.syrino.android.features.feed.components.polls

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [PollPercentageComponent] shows: one choice of a poll and, once the member answered, its
 * share of the votes ([percentage], 0 to 100). A tap before that votes for the choice through the
 * vote handler.
 */
class PollPercentageModel : BaseComponentModel<PollPercentageModel>() {
    var choice: ChoiceData = ChoiceData()

    var showResult: Boolean = false

    var percentage: Int = 0

    var onVoteSubmitted: MNBiConsumer<PollPercentageComponent, ChoiceBodyData>? = null
}
