/*
 * Exposes the member list feature of a flex space through its member list navigation tab, read
 * from the current data on every call; without that tab the feature is disabled, id and position
 * are -1 and the name is the feature's default name.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

class FlexSpaceMemberListImpl(private var data: FlexSpaceData) : MemberList<FlexSpaceData> {
    override fun updateData(data: FlexSpaceData) { this.data = data }

    override val id: MemberList.Id
        get() = MemberList.Id(findTab()?.id ?: -1L)

    override val isEnabled: Boolean
        get() = findTab() != null

    override val position: Int
        get() = findTab()?.position ?: -1

    override val name: MNString
        get() = findTab()?.displayName?.toMNString() ?: OwnableSpaceFeature.getDefaultName(OwnableSpaceFeature.MEMBER_LIST)

    override val parentId: Long
        get() = data.id

    private fun findTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.MEMBER_LIST }
}
