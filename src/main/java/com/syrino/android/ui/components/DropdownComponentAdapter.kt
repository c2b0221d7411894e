/*
 * An ArrayAdapter over the dropdown's entries that builds both the closed and the dropdown views
 * through DropdownComponent.createEntryView, so every row gets the component's renderer and click
 * handling. convertView is not reused.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.syrino.android.R

class DropdownComponentAdapter<T>(
    private val component: DropdownComponent<T>,
    context: Context,
    items: List<T>
) : ArrayAdapter<T>(
    context,
    R.layout.container_dropdown_entry,
    items
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        component.createEntryView(position, parent)

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View =
        component.createEntryView(position, parent)
}
