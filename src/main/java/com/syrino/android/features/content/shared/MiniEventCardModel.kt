package com.syrino.android.features.content.shared

import com.syrino.android.data.json.EventData
import com.syrino.android.data.models.Event
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [MiniEventCardComponent]: the [event] of the card and, when the card is an item of
 * the welcome checklist, the item, whether the checklist shows, and whether the item is done.
 */
class MiniEventCardModel(var event: Event = Event(EventData())) : BaseComponentModel<MiniEventCardModel>()
{
    var checklistItem: WelcomeChecklistItem? = null
        private set

    var isChecklistShown: Boolean = false
        private set

    var isChecked: Boolean = false

    fun setChecklistItem(item: WelcomeChecklistItem, showChecklist: Boolean): MiniEventCardModel = apply {
        checklistItem = item
        isChecklistShown = showChecklist
    }
}
