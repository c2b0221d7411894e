/*
 * Leaves a space in two steps selected by mode. Mode 0 marks the button busy and calls the view
 * model's leave, passing a mode-1 copy of itself as success callback. Any other mode marks the
 * button idle and runs onSpaceLeft in the fragment's lifecycle scope.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.ui.components.LegacyButtonModel

import java.io.Serializable

import kotlinx.coroutines.launch

internal class SpaceLeaveAction(
    val button: LegacyButtonModel,
    val fragment: SpaceManagementFragment,
    val mode: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (mode) {
            0 -> {
                button.markBusy()
                val callback = SpaceLeaveAction(button, fragment, 1)
                val errorConsumer = PlanErrorConsumer(button, 2)
                fragment.spaceViewModel().leave(fragment, callback, errorConsumer)
            }
            else -> {
                button.markIdle()
                fragment.lifecycleScope.launch {
                    fragment.onSpaceLeft()
                }
            }
        }
    }
}
