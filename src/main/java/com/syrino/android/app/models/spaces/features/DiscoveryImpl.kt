/*
 * Exposes the discovery feature of an ownable space through its navigation tab with that feature,
 * read from the current data on every call. The feature is enabled only when such a tab exists;
 * without one, id and position are -1 and the name is the feature's default name.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.space.OwnableSpaceData
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

class DiscoveryImpl<T : OwnableSpaceData>(private var data: T) : Discovery<T> {
    override fun updateData(data: T) { this.data = data }

    override val id: Discovery.Id
        get() = Discovery.Id(findTab()?.id ?: -1L)

    override val isEnabled: Boolean
        get() = findTab() != null

    override val position: Int
        get() = findTab()?.position ?: -1

    override val name: MNString
        get() = findTab()?.displayName?.toMNString() ?: OwnableSpaceFeature.getDefaultName(OwnableSpaceFeature.DISCOVERY)

    override val parentId: Long
        get() = data.id

    private fun findTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.DISCOVERY }
}
