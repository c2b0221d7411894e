package com.syrino.android.ui.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Error handler of a request started from [button] on the about screen [fragment]; [kind] tells
 * which request failed. The button goes back to idle and the error is shown.
 */
class AboutButtonCallback(
    val button: LegacyButtonModel,
    val fragment: BaseAboutFragment<*>,
    val kind: Int,
) : MNConsumer<CommandError> {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            // The request to join the space failed.
            1 -> {
                Timber.w("Join request for space %s failed: %s", fragment.space.id, t.message)
                button.markIdle()
                DialogUtil.showError(t)
            }
            else -> {
                button.markIdle()
                DialogUtil.showError(t)
            }
        }
    }
}
