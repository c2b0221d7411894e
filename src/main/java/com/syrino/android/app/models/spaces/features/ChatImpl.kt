/*
 * Chat feature of a flex space, derived from the navigation tab whose feature is CHAT. When no
 * such tab exists, the chat is disabled, its position is -1, and its name falls back to a string
 * resource.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.R
import com.syrino.android.app.models.spaces.features.api.Chat
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

class ChatImpl(private var data: FlexSpaceData) : Chat<FlexSpaceData> {

    /**
     * Computed once at construction, so after updateData the id stays tied to the original tab,
     * while position, name and isEnabled search the current tabs on every read.
     */
    override val id = Chat.Id(findChatTab()?.id ?: -1)
    override val parentId: Long
        get() = data.id
    override val position: Int
        get() = findChatTab()?.position ?: -1
    override val name: MNString
        get() = findChatTab()?.displayName?.toMNString() ?: MNString.fromStringRes(R.string.networks_nav_item_chat)
    override val isEnabled: Boolean
        get() = findChatTab() != null


    override fun updateData(data: FlexSpaceData) {
        this.data = data
    }

    private fun findChatTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.CHAT }
}
