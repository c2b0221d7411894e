/*
 * Handles a failed command on the plan screen. Every kind sets `model` back to idle and shows
 * `DialogUtil`'s error dialog for `e`. The kinds differ only in whether and how they log, in the
 * order of the reset and the dialog, and in kind 1 passing `CallbackAction(18)` along with the
 * dialog. Kinds 3, 4 and any kind above 4 behave the same way.
 */
package app.callbacks2

import actions.CallbackAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Consumer for command errors that resets the button model to idle and
 * shows an error dialog.
 */
class PlanErrorConsumer(private val model: LegacyButtonModel, private val kind: Int) : MNConsumer<CommandError>, Serializable
{
    // Fixes the kind at 0, the branch that logs a refetch failure; `PlanAction` builds its error
    // consumer through this constructor.
    constructor(fragment: SettingsPlanFragment, model: LegacyButtonModel) : this(model, 0)

    override fun acceptThrows(e: CommandError)
    {
        when (kind)
        {
            0 ->
            {
                model.markIdle()
                // `%s` is filled with `e.message`, which prints as "null" when the error has no
                // message.
                Timber.d("Could not refetch bundle: %s", e.message)
                DialogUtil.showError(e)
            }

            1 ->
            {
                Timber.d("Failed to toggle plan: %s", e.message)
                model.markIdle()
                // Only this kind gives the dialog an action to carry.
                DialogUtil.showError(e, CallbackAction(18))
            }

            2 ->
            {
                // Logs the error object itself at warn level, stack trace included, instead of a
                // formatted message.
                Timber.w(e)
                DialogUtil.showError(e)
                // Here the reset comes after the dialog call, so if `showError` throws, the model
                // is not set back to idle.
                model.markIdle()
            }

            3 ->
            {
                model.markIdle()
                DialogUtil.showError(e)
            }

            4 ->
            {
                model.markIdle()
                DialogUtil.showError(e)
            }

            else ->
            {
                model.markIdle()
                DialogUtil.showError(e)
            }
        }
    }
}
