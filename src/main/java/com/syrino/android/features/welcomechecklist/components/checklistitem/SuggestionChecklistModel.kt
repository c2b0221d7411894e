package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A suggested step of the welcome checklist: its picture and title, faded once done.
 */
class SuggestionChecklistModel : BaseComponentModel<SuggestionChecklistModel>(), ChecklistItemModel {
    override var item = ChecklistItemModel.emptyItem()
    override var showCheckbox = false

    var suggestion: SuggestionData = SuggestionData()

    val imageUrl: String
        get() = suggestion.imageUrl

    val alphaFactor: Float
        get() = if (isChecked) PostChecklistModel.DONE_ALPHA else 1f
}
