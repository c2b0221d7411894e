/*
 * Lists the categories for a network with one title row at position 0, so every category row sits
 * one place after its index in categories. A tap flips isSelected on the SelectableCategory object
 * itself. The adapter then redraws that row, scrolls to it and reports the category to
 * onSelectionChanged. The adapter keeps no selection of its own, so whoever holds the same list
 * sees each change.
 */
package com.syrino.android.features.onboarding.external.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.databinding.SelectableCategoryItemBinding
import com.syrino.android.ui.views.CustomTextView

/**
 * The list of the categories a network can be about, under [title]: a tap picks a category or
 * drops it, and [onSelectionChanged] then gets the category. [recycler] is the list it fills.
 */
class ExternalNetworkCategoryAdapter(
    private val categories: List<SelectableCategory>,
    private val title: String,
    private val onSelectionChanged: MNConsumer<Any?>,
    private val recycler: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The title row is a text view built in code, not inflated from a layout.
     */
    private class TitleHolder(val textView: CustomTextView) : RecyclerView.ViewHolder(textView)

    private class CategoryHolder(val binding: SelectableCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One extra row for the title: 3 categories give 4 rows, and an empty list still shows the
     * title.
     */
    override fun getItemCount(): Int = categories.size + 1

    /**
     * Only position 0 is the title; every other position is a category.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_TITLE else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_TITLE) {
            TitleHolder(CustomTextView(parent.context))
        } else {
            CategoryHolder(SelectableCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleHolder -> holder.textView.text = title
            is CategoryHolder -> {
                // Undoes the title offset: row 1 shows categories[0].
                val category = categories[position - 1]
                val b = holder.binding
                // The item layout's edit field and character counter are hidden; these rows show
                // only a name and a check state.
                b.customEdittext.visibility = View.GONE
                b.remainingCharCountTextview.visibility = View.GONE
                b.descriptionTextview.text = category.name
                // Exactly one of the two images shows, chosen by isSelected.
                b.selectImageview.visibility = if (category.isSelected) View.VISIBLE else View.GONE
                b.unselectImageview.visibility = if (category.isSelected) View.GONE else View.VISIBLE
                b.root.setOnClickListener {
                    // Reads the position when the tap happens, not when the row was bound, so a
                    // row that has moved since binding still flips the right category.
                    val index = holder.bindingAdapterPosition
                    // During a pending layout update there is no position, and the tap is dropped.
                    if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                    val tapped = categories[index - 1]
                    tapped.isSelected = !tapped.isSelected
                    // Rebinds the row so the images follow the new flag.
                    notifyItemChanged(index)
                    recycler.smoothScrollToPosition(index)
                    // The callback gets the category after its flag has flipped and its row has
                    // been redrawn.
                    onSelectionChanged.accept(tapped)
                }
            }
        }
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_CATEGORY = 1
    }
}
