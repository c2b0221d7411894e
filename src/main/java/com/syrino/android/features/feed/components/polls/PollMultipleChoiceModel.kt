package com.syrino.android.features.feed.components.polls

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [PollMultipleChoiceComponent] shows: the choices of a list poll, whether the member has
 * answered (then each choice shows its share of the votes), and the colour it is drawn in.
 */
class PollMultipleChoiceModel : BaseComponentModel<PollMultipleChoiceModel>() {
    var choices: List<ChoiceData> = emptyList()

    var showResults: Boolean = false

    /** The share of the votes each choice got, from 0 to 100, once the results show. */
    var percentages: Map<Long, Int> = emptyMap()

    var foregroundColor: MNColor = MNColor.fromColorRes(R.color.mn_color_text_primary)
}
