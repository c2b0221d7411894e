package com.syrino.android.features.invite.components

import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The member's ambassador level as a badge. [size] is the size of the badge; [onClickHandler] runs
 * when the badge is tapped.
 */
class RewardStatusModel : BaseComponentModel<RewardStatusModel>()
{
    var size: MNDimen = MNDimen.EMPTY
    var onClickHandler: (() -> Unit)? = null
}
