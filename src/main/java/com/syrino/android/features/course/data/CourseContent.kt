package com.syrino.android.features.course.data

import com.syrino.android.data.constants.TableOfContentsViewingMode
import com.syrino.android.data.json.CourseContentTinyData

/**
 * A course's table of contents and which of its entries show: in full mode every top-level entry
 * and the entries of expanded sections, in partial mode only the first [PARTIAL_ITEM_COUNT]
 * top-level entries. A block is a top-level entry with the entries shown under it; its first row
 * has the top rounded border, its last row the bottom one and the spacing below.
 */
class CourseContent(val contents: List<CourseContentTinyData>) {

    /**
     * Rows that [toggleExpanded] added (or removed), as positions in the full list.
     */
    class AnimationResult(val positionRange: IntRange, val isAddition: Boolean)

    fun isEmpty(): Boolean = contents.isEmpty()

    /** The rows shown in full mode, in order. */
    fun fullItems(): List<CourseContentTinyData> = contents.flatMap { entry ->
        if (entry.isSection && entry.isExpanded) listOf(entry) + entry.children else listOf(entry)
    }

    fun displayedItems(viewingMode: Int): List<CourseContentTinyData> =
        if (TableOfContentsViewingMode.isAnyPartial(viewingMode)) contents.take(PARTIAL_ITEM_COUNT) else fullItems()

    /** The row at [position] of the entries shown in [viewingMode]. */
    fun getDisplayedItem(viewingMode: Int, position: Int): CourseContentTinyData = displayedItems(viewingMode)[position]

    /** The rows to show, counting the progress row when [showCurrentProgress]. */
    fun totalNumberOfItemsToDisplay(viewingMode: Int, showCurrentProgress: Boolean): Int =
        displayedItems(viewingMode).size + if (showCurrentProgress) 1 else 0

    /**
     * Whether [id] is the last row shown. With the progress row shown and no entry at all, the
     * progress row is last, so no entry is.
     */
    fun isLastDisplayedItem(viewingMode: Int, id: Long, showCurrentProgress: Boolean): Boolean =
        displayedItems(viewingMode).lastOrNull()?.id == id

    private fun isTopLevel(id: Long): Boolean = contents.any { it.id == id }

    fun shouldHaveTopRoundedBorder(id: Long): Boolean = isTopLevel(id)

    fun shouldHaveBottomRoundedBorder(id: Long): Boolean {
        val rows = fullItems()
        val index = rows.indexOfFirst { it.id == id }
        if (index < 0) return false
        return index == rows.lastIndex || isTopLevel(rows[index + 1].id)
    }

    fun shouldHaveBottomMargin(id: Long): Boolean = shouldHaveBottomRoundedBorder(id)

    /** Whether the partial view leaves top-level entries out. */
    fun shouldDisplaySeeMoreInPartialView(): Boolean = contents.size > PARTIAL_ITEM_COUNT

    /** The last row of a partial view that leaves entries out fades into the see-more button. */
    fun shouldDisplaySeeMoreForItem(id: Long): Boolean =
        shouldDisplaySeeMoreInPartialView() && contents.take(PARTIAL_ITEM_COUNT).lastOrNull()?.id == id

    /**
     * Expands or collapses the section [id]; null when it is no section with entries.
     */
    fun toggleExpanded(id: Long): AnimationResult? {
        val section = contents.firstOrNull { it.id == id && it.hasChildren() } ?: return null
        val position = fullItems().indexOfFirst { it.id == id }
        val range = (position + 1)..(position + section.children.size)
        section.isExpanded = !section.isExpanded
        return AnimationResult(range, section.isExpanded)
    }

    companion object {
        const val PARTIAL_ITEM_COUNT = 3
    }
}
