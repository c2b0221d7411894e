package com.syrino.android.features.invite.components

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [AmbassadorCardComponent]: the text of its invite row.
 */
class AmbassadorCardModel : BaseComponentModel<AmbassadorCardModel>() {
    var inviteText: MNString = MNString.fromStringRes(R.string.button_invite_members)
}
