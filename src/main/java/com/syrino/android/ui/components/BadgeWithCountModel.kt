package com.syrino.android.ui.components

import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [BadgeWithCountComponent]: the badge, and the count shown after it (negative hides it).
 */
class BadgeWithCountModel(
    var badge: BadgeModel,
    var count: Int = -1
) : BaseComponentModel<BadgeWithCountModel>()
