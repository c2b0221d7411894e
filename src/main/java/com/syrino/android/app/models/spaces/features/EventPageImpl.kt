/*
 * Exposes the event page of a flex space through its event page navigation tab, read from the
 * current data on every call; without that tab, id and position are -1, the name is the feature's
 * default name and the page is disabled.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.features.api.EventPage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The event page of a flex space: the tab exists and its page is published ([status] `posted`).
 */
class EventPageImpl(private var data: FlexSpaceData) : EventPage<FlexSpaceData> {
    override fun updateData(data: FlexSpaceData) { this.data = data }

    override val id: EventPage.EventPageId
        get() = EventPage.EventPageId(findTab()?.id ?: -1L)

    /**
     * The status comes from the tab alone: "posted" whenever the tab exists and an empty string
     * otherwise.
     */
    override val status: String
        get() = if (findTab() != null) "posted" else ""

    /**
     * A page whose isHidden is true counts as disabled even when its tab exists.
     */
    override val isEnabled: Boolean
        get() = findTab() != null && !isHidden

    override val position: Int
        get() = findTab()?.position ?: -1

    override val name: MNString
        get() = findTab()?.displayName?.toMNString() ?: OwnableSpaceFeature.getDefaultName(OwnableSpaceFeature.EVENT_PAGE)

    override val parentId: Long
        get() = data.id

    private fun findTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.EVENT_PAGE }
}
