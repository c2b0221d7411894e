package com.syrino.android.features.invite.screens

import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.ui.fragments.MBFragment

/**
 * Opens chats from the invite screens.
 */
object ChatNavigator {
    /**
     * Opens the private conversation of the signed-in member with [member], from [from]'s screen.
     */
    @JvmStatic
    fun openPrivateChat(from: MBFragment, member: MemberData) {
        PairConversationDetailFragment.launchForMember(member)
    }
}
