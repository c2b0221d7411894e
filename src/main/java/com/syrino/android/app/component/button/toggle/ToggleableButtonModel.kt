package com.syrino.android.app.component.button.toggle

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [ToggleableButtonComponent] shows: whether it is on, the label of each state, and who
 * hears the member switch it.
 */
class ToggleableButtonModel : BaseComponentModel<ToggleableButtonModel>() {
    var isToggled: Boolean = false

    var toggledOnText: MNString = MNString.EMPTY

    var toggledOffText: MNString = MNString.EMPTY

    /** Gets the new state after each switch. */
    var onToggle: MNConsumer<Boolean>? = null

    /**
     * The member tapped the button: it switches state, the handler hears the new state and the
     * button is drawn again. Taps while disabled or busy are ignored.
     */
    fun signalToggle() {
        if (!isEnabled || isBusy) return
        isToggled = !isToggled
        onToggle?.accept(isToggled)
        markDirty()
    }
}
