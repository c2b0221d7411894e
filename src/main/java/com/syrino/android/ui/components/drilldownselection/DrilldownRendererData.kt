package com.syrino.android.ui.components.drilldownselection

/**
 * One row of a drilldown selection list: a regular choice, or the custom entry that takes the
 * text typed into the search field. Rows match by [key].
 */
sealed class DrilldownRendererData {
    abstract val key: String
    abstract val isSelected: Boolean

    /** A choice offered by the list. */
    data class RegularItem(
        override val key: String,
        val title: String,
        override val isSelected: Boolean = false,
    ) : DrilldownRendererData()

    /** The member's own answer, [text] being what was typed into the search field. */
    data class CustomItem(
        val text: String,
        override val isSelected: Boolean = false,
    ) : DrilldownRendererData() {
        override val key: String get() = CUSTOM_ITEM_KEY
    }

    companion object {
        const val CUSTOM_ITEM_KEY = "drilldown:custom_item"
    }
}
