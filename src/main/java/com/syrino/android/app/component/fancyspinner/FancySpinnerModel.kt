package com.syrino.android.app.component.fancyspinner

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a fancy spinner: a spinner that, once the work is done, turns into a check mark.
 */
class FancySpinnerModel : BaseComponentModel<FancySpinnerModel>()
{
    var state: FancySpinnerState = FancySpinnerState.SPINNING
        private set

    /**
     * Moves on to the next state (from spinning to checked) and asks for a render; a checked
     * spinner stays checked.
     */
    fun transition(): FancySpinnerModel
    {
        if (state == FancySpinnerState.SPINNING) state = FancySpinnerState.CHECKED
        return markDirty()
    }
}
