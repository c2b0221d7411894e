package com.syrino.android.ui.components.subcomponent.title

import android.view.View
import com.syrino.android.ui.components.todo.base.ComponentAction

/**
 * A tap on the toggle image of a [ToggleGutterItem].
 */
class ToggleGutterAction(val view: View) : ComponentAction<ToggleGutterItem>
{
    override fun run(component: ToggleGutterItem)
    {
        component.model.signalToggle()
    }
}
