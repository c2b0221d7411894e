package com.syrino.android.features.feed.components.polls

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [PollHotColdComponent] shows: the poll's one choice, answered on a scale from cold (0) to
 * hot (1), the labels of both ends, and where the votes stand on average ([averageValue], null
 * until the member answered). A vote goes to the vote handler with the component.
 */
class PollHotColdModel : BaseComponentModel<PollHotColdModel>() {
    var choice: ChoiceData = ChoiceData()

    var negativeText: MNString = MNString.fromStringRes(R.string.poll_hot_cold_cold)

    var positiveText: MNString = MNString.fromStringRes(R.string.poll_hot_cold_hot)

    var averageValue: Float? = null

    var onVoteSubmitted: MNBiConsumer<PollHotColdComponent, ChoiceBodyData>? = null
}
