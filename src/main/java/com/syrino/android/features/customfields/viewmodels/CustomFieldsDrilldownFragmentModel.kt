package com.syrino.android.features.customfields.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.models.CustomFieldEditResult
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The items of one profile question and the member's pick among them, starting from their
 * current answer.
 */
class CustomFieldsDrilldownFragmentModel(val customField: CustomField) :
    BaseComposeFragmentModel<CustomFieldsDrilldownFragmentModel>() {

    val selectedItemIds = mutableStateListOf<Long>().apply { addAll(customField.selectedItemIds) }

    /**
     * Picks or unpicks [itemId]; a question with a single answer keeps only the last pick.
     */
    fun toggle(itemId: Long) {
        if (itemId in selectedItemIds) {
            selectedItemIds.remove(itemId)
        } else {
            if (!customField.isMultiSelect) selectedItemIds.clear()
            selectedItemIds.add(itemId)
        }
    }

    /** The answer the screen hands back. */
    fun result(): CustomFieldEditResult = CustomFieldEditResult(customField.id, selectedItemIds.toList())

    class Factory(private val customField: CustomField) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CustomFieldsDrilldownFragmentModel(customField) as T
    }
}
