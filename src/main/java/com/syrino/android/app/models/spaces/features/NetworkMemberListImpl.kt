/*
 * Presents a network's member list tab as a MemberList. Enabled state, position and title come
 * from the MEMBER_LIST navigation tab, and the parent id is the network's id.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.R
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

class NetworkMemberListImpl(
    private var data: NetworkData
) : MemberList<NetworkData> {
    /**
     * Later reads of enabled state, position, title and parent id use the new data, but the id
     * keeps the value taken from the construction data.
     */
    override fun updateData(data: NetworkData) { this.data = data }

    // Resolved once from the member list tab of the data given at construction
    override val id: MemberList.Id =
        MemberList.Id(data.navigationTabs.find { tab -> tab.feature == OwnableSpaceFeature.MEMBER_LIST }?.id ?: -1L)

    /**
     * True whenever any navigation tab has the MEMBER_LIST feature.
     */
    override val isEnabled: Boolean
        get() = data.navigationTabs.any { tab -> tab.feature == OwnableSpaceFeature.MEMBER_LIST }

    /**
     * Gives -1 when no MEMBER_LIST tab exists.
     */
    override val position: Int
        get() = data.navigationTabs.find { tab -> tab.feature == OwnableSpaceFeature.MEMBER_LIST }?.position ?: -1

    // Falls back to the default member list title resource
    override val name: MNString
        get() = data.navigationTabs.find { it.id == id.value }?.displayName?.toMNString()
            ?: MNString.fromStringRes(R.string.members)

    override val parentId: Long
        get() = data.id
}
