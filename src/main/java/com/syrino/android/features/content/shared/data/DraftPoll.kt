package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.ChoiceData
import com.syrino.android.features.feed.models.PollCard

/**
 * A poll being written or edited: a post with the choices members answer, in order.
 */
abstract class DraftPoll<T : PollCard> : DraftPost<T>()
{
    /** The choices of the poll, in the order they are shown. */
    val choicesList: MutableList<ChoiceData> = mutableListOf()
}
