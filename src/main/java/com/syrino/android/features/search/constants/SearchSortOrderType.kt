package com.syrino.android.features.search.constants

/**
 * Direction of a search sort; [value] is the order name the server takes.
 */
enum class SearchSortOrderType(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc"),
}
