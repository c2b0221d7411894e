package com.syrino.android.features.feed.query

import com.syrino.android.app.models.spaces.api.OwnableSpace
import java.io.Serializable

/**
 * The filters and the sort a member chose for a space feed. The filter sheet edits a copy
 * ([snapshot]) and hands it back when it closes.
 */
class SpaceFeedFilter(var sortId: String = "") : Serializable {
    private val filterIds = LinkedHashSet<String>()

    val filters: List<String>
        get() = filterIds.toList()

    fun hasFilters(): Boolean = filterIds.isNotEmpty()

    fun hasFilter(id: String): Boolean = id in filterIds

    fun isSort(id: String): Boolean = sortId == id

    fun toggleFilter(id: String, enabled: Boolean) {
        if (enabled) filterIds.add(id) else filterIds.remove(id)
    }

    fun clearFilters() {
        filterIds.clear()
    }

    /**
     * Fits the choice to what the feed of [space] offers now: filters it no longer has are
     * dropped, and a sort it no longer has gives way to its default sort.
     */
    fun synchronize(space: OwnableSpace) {
        val feed = space.feedFeature
        filterIds.retainAll(feed.feedFilters.map { it.id }.toSet())
        if (feed.feedSorts.none { it.id == sortId }) sortId = feed.defaultFeedSortId
    }

    fun snapshot(): SpaceFeedFilter = SpaceFeedFilter(sortId).also { it.filterIds.addAll(filterIds) }

    /**
     * The same filters as the space's default: none, and the default sort (or none).
     */
    fun isDefault(defaultSortId: String): Boolean = !hasFilters() && (sortId.isEmpty() || sortId == defaultSortId)

    override fun toString(): String = "sort=$sortId filters=${filterIds.joinToString(",")}"
}
