/*
 * Holds the state a dropdown component reads: the entries, header, hint and error texts, style,
 * the current selection and a listener for chosen entries. Setters return the model itself so
 * calls can be chained. The selection is tied to the entries list, because its setter drops any
 * value that is not in the list. Entries must therefore be filled before an item is selected by
 * value, by position or by a condition.
 */
package com.syrino.android.ui.components

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.DropdownStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class DropdownModel<T> : BaseComponentModel<DropdownModel<T>>()
{
    val entries: MutableList<T> = mutableListOf()

    var headerText: MNString = MNString.EMPTY
    var hintText: MNString = MNString.EMPTY
    var errorText: MNString = MNString.EMPTY

    /**
     * Chosen once through ifDarkLight when the model is created.
     */
    var style: DropdownStyle = ifDarkLight(DropdownStyle.DARK, DropdownStyle.DEFAULT)

    // Only an item contained in the entries can be selected
    var selectedItem: T? = null
        set(value)
        {
            // Any value not in entries is stored as null. For example, with entries [A, B],
            // assigning C leaves null, and assigning null also gives null unless null is itself an
            // entry.
            field = if(entries.contains(value)) value else null
        }

    var selectedItemListener: MNConsumer<T>? = null
        /**
         * Set only through setOnSelectedItemListener.
         */
        private set

    /**
     * Whether a chosen entry is kept and shown as the selection; when off, choosing an entry only
     * tells the listener.
     */
    var isSelectedItemDisplayEnabled = true

    fun enableSelectedItemDisplay(): Boolean = isSelectedItemDisplayEnabled

    /** Selects the entry at [position]. */
    fun selectItem(position: Int)
    {
        // Throws for a position outside 0 until entries.size. Any position in range passes the
        // setter's contains check.
        selectedItem = entries[position]
    }

    /** Tells the listener that [item], the entry at [position], was chosen. */
    fun openCallback(position: Int, item: T)
    {
        // Only item reaches the listener, and selectedItem is not changed here. With no listener
        // set, nothing happens.
        selectedItemListener?.accept(item)
    }

    fun setErrorText(@StringRes errorTextResId: Int): DropdownModel<T> = apply { this.errorText = MNString.fromStringRes(errorTextResId) }
    fun setHeaderText(@StringRes headerTextResId: Int): DropdownModel<T> = apply { this.headerText = MNString.fromStringRes(headerTextResId) }
    fun setHintText(@StringRes hintTextResId: Int): DropdownModel<T> = apply { this.hintText = MNString.fromStringRes(hintTextResId) }

    fun setErrorText(string: String): DropdownModel<T> = apply { this.errorText = MNString.fromString(string) }
    fun setHeaderText(string: String): DropdownModel<T> = apply { this.headerText = MNString.fromString(string) }
    fun setHintText(string: String): DropdownModel<T> = apply { this.hintText = MNString.fromString(string) }

    fun clearErrorText(): DropdownModel<T> = apply { this.errorText = MNString.EMPTY }
    fun clearSelectedItem(): DropdownModel<T> = apply { this.selectedItem = null }

    fun hasErrorText(): Boolean = errorText.isNotBlank()
    fun hasHintText(): Boolean = hintText.isNotBlank()
    fun hasSelectedItem(): Boolean = selectedItem != null

    fun setOnSelectedItemListener(listener: MNConsumer<T>): DropdownModel<T> = apply { this.selectedItemListener = listener }
    fun setSelectedItemConditional(responder: MNResponder<Boolean, T>): DropdownModel<T> = apply {
        // Picks the first entry the responder accepts. For example, with [1, 2, 3] and "is even",
        // 2 is selected. If nothing matches, the current selection is kept rather than cleared.
        entries.firstOrNull { responder.accept(it) }?.also { this.selectedItem = it }
    }
}
