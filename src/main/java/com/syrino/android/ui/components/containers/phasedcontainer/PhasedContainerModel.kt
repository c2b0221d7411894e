package com.syrino.android.ui.components.containers.phasedcontainer

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The phases of a [PhasedContainerComponent], of which one at a time is shown, and the handlers
 * run around a switch.
 */
class PhasedContainerModel(val phases: List<PhasedComponentBinder>) : BaseComponentModel<PhasedContainerModel>()
{
    /**
     * The index of the phase shown, or -1 for none.
     */
    var currentPhaseIndex: Int = -1
        private set

    val currentPhase: PhasedComponentBinder?
        get() = phases.getOrNull(currentPhaseIndex)

    /**
     * Keeps the phase's view (hidden) while busy instead of removing it from the layout.
     */
    var keepInBackgroundIfBusy: Boolean = false

    var preSwitchHandler: MNConsumer<PhasedContainerModel>? = null
    var postSwitchHandler: MNConsumer<PhasedContainerModel>? = null

    fun hasCurrentPhase(): Boolean = currentPhase != null

    /**
     * Shows the phase at the index; the container is rebuilt on the next populate.
     */
    fun switchToPhase(index: Int): PhasedContainerModel
    {
        currentPhaseIndex = index
        return markDirty()
    }
}
