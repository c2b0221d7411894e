package com.syrino.android.features.content.shared

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [LegacyPromoCardComponent]: the flex space the card promotes.
 */
class LegacyPromoCardModel : BaseComponentModel<LegacyPromoCardModel>() {
    var flexSpace: FlexSpace = FlexSpace.EMPTY
        private set

    fun setFlexSpace(space: FlexSpace) = apply { flexSpace = space }
}
