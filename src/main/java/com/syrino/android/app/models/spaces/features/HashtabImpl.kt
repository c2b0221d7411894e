/*
 * Exposes the hashtab feature of a flex space through its hashtab navigation tab, read from the
 * current data on every call; without that tab the feature is disabled, id and position are -1 and
 * the name is the feature's default name.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.features.api.Hashtab
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

class HashtabImpl(private var data: FlexSpaceData) : Hashtab<FlexSpaceData> {
    override fun updateData(data: FlexSpaceData) { this.data = data }

    override val id: Hashtab.HashtabId
        get() = Hashtab.HashtabId(findTab()?.id ?: -1L)

    override val isEnabled: Boolean
        get() = findTab() != null

    override val position: Int
        get() = findTab()?.position ?: -1

    override val name: MNString
        get() = findTab()?.displayName?.toMNString() ?: OwnableSpaceFeature.getDefaultName(OwnableSpaceFeature.HASHTAB)

    override val parentId: Long
        get() = data.id

    private fun findTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.HASHTAB }
}
