package com.syrino.android.ui.components.recycler

/**
 * What a page load changed in a paged list: whether the list was reset, in which direction the
 * page was added and how many items it added.
 */
data class PaginationResult(
    val isReset: Boolean,
    val paginationDirection: ComponentAdapter.PaginationDirection,
    val insertedCount: Int,
)
