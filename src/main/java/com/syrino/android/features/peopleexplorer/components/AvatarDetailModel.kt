package com.syrino.android.features.peopleexplorer.components

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [AvatarDetailComponent]: the member picked among the explorer's avatars ([avatar]),
 * in the space the explorer belongs to ([owningSpace]). A placeholder avatar stands for a member
 * still to be invited, and then the card offers the invite link instead.
 */
class AvatarDetailModel(val owningSpace: OwnableSpace) : BaseComponentModel<AvatarDetailModel>() {
    var avatar: SelectedAvatar = SelectedAvatar(MemberData())

    /** Logged when the invite button shares the space's invite link. */
    var inviteButtonShareAnalyticsEventModel: ClickAnalyticsEventModel? = null

    /**
     * A picked member and what the signed-in member has in common with them, once fetched
     * (null until then).
     */
    class SelectedAvatar(val member: MemberData) {
        var similarities: String? = null
    }
}
