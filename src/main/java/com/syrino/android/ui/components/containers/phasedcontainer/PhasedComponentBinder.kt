package com.syrino.android.ui.components.containers.phasedcontainer

import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Creates the component of one phase of a [PhasedContainerComponent].
 */
fun interface PhasedComponentBinder
{
    fun createComponent(): BaseComponent<*, *>

    companion object
    {
        @JvmStatic
        fun createFrom(factory: () -> BaseComponent<*, *>): PhasedComponentBinder = PhasedComponentBinder(factory)
    }
}
