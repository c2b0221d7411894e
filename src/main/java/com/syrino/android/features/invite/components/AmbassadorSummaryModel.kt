package com.syrino.android.features.invite.components

import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [AmbassadorSummaryComponent]: how many invited members joined, and the next level to
 * earn (null once every level is achieved).
 */
class AmbassadorSummaryModel : BaseComponentModel<AmbassadorSummaryModel>()
{
    var joinedCount: Int = 0
    var nextLevel: AmbassadorLevel? = null
}
