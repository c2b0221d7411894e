package com.syrino.android.features.content.shared

import com.syrino.android.data.json.EventData
import com.syrino.android.data.models.Event
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [MiniEventCardComponent]: the [event] of the card and, when the card is an item of
 * the welcome checklist, the item, whether the checklist shows, and whether the item is done.
 */
class MiniEventCardModel(event: Event = Event(EventData())) : BaseComponentModel<MiniEventCardModel>(), ChecklistItemModel
{
    var event: Event = event
        @JvmName("assignEvent") set

    /** Shows [event] on the card. */
    fun setEvent(event: Event): MiniEventCardModel = apply { this.event = event }

    override var item: WelcomeChecklistItem = ChecklistItemModel.emptyItem()
    override var showCheckbox: Boolean = false

    var checklistItem: WelcomeChecklistItem? = null
        private set

    var isChecklistShown: Boolean = false
        private set

    override var isChecked: Boolean = false

    override fun setChecklistItem(item: WelcomeChecklistItem, showCheckbox: Boolean): MiniEventCardModel = apply {
        this.item = item
        this.showCheckbox = showCheckbox
        checklistItem = item
        isChecklistShown = showCheckbox
    }
}
