package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistItemData

/**
 * The model of a card that shows an item of the welcome checklist: the item, and whether the
 * card shows the item's checkbox.
 */
interface ChecklistItemModel {
    var item: WelcomeChecklistItem
    var showCheckbox: Boolean

    /** Whether the item is done; a done item's card is drawn checked and faded. */
    val isChecked: Boolean
        get() = item.isCompleted

    fun setChecklistItem(item: WelcomeChecklistItem, showCheckbox: Boolean): Any {
        this.item = item
        this.showCheckbox = showCheckbox
        return this
    }

    /** Redraws the card; the component models implementing this already have it. */
    fun markDirty(): Any?

    companion object {
        /** The item a card holds before it is given one. */
        @JvmStatic
        fun emptyItem(): WelcomeChecklistItem = WelcomeChecklistItem(WelcomeChecklistItemData())
    }
}

/**
 * What the item is about: the space of a space item, the post of a post item. (An extension, as the models
 * implementing the interface already have a Java `getDataTag()` of their own.)
 */
val ChecklistItemModel.dataTag: Any?
    get() = when {
        item.data.isFlexSpace -> item.data.toSpace()
        item.data.isPost -> item.data.post
        else -> item.data.suggestion
    }
