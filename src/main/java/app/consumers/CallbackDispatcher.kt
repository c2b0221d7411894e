/*
 * Maps an integer kind to one of many fixed callback bodies, each of which runs when acceptThrows
 * receives an item. Kind and action are set at construction and never change, so one instance
 * always runs the same branch. Many branches cast the item to CommandError, so callers must pair
 * each kind with the matching item type or the cast throws ClassCastException. The branches differ
 * mainly in the order they run the action, close loading dialogs, log, and show errors. Any
 * unlisted kind falls back to safeInvoke of the action.
 */
package app.consumers

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Consumer shared by several screens; [kind] selects which callback body runs against [action].
 */
class CallbackDispatcher(val kind: Int, val action: MNAction) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(item: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for a non-CommandError item before the action runs. The action
                // then runs before the toast appears.
                val error = item as CommandError
                action.run()
                ToastUtil.showError(error)
            }
            1 -> {
                // The item must be an OwnableSpace. The loading dialog closes only after invite
                // returns, so an exception from invite leaves it open.
                ExternalServiceHelper.invite(item as OwnableSpace, action)
                LoadingDialog.close()
            }
            2 -> MNCallback.safeInvoke(action)
            3 -> {
                // Unlike kind 1, the dialog is closed before the action is invoked.
                LoadingDialog.close()
                MNCallback.safeInvoke(action)
            }
            4 -> action.run()
            5 -> action.run()
            6 -> action.run()
            7 -> {
                val error = item as CommandError?
                action.run()
                // The error dialog appears only after the action has run.
                DialogUtil.showError(error!!)
            }
            8 -> action.run()
            9 -> {
                val error = item as CommandError
                // Logs the failure, then invokes the action before the error dialog is shown.
                Timber.w("Could not refresh network: %s", error.message)
                MNCallback.safeInvoke(action)
                DialogUtil.showError(error)
            }
            10 -> {
                AppUtil.closeGlobalLoadingDialogs()
                // The intermediate network is set from the stored previous network, after global
                // loading dialogs close and before beginNetworkSignIn is called.
                AppSession.setIntermediateNetwork(AppSession.getPreviousNetwork())
                ExternalOnboarding.navigator.beginNetworkSignIn()
                MNCallback.safeInvoke(action)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val listData = item as ListData<IndicatorData>
                // Indicators are applied one at a time. A null entry throws and ends the loop, so
                // the action runs only after every entry has been applied.
                for (indicator in listData.items) {
                    IndicatorsRepository.updateIndicators(indicator!!)
                }
                action.run()
            }
            12 -> action.run()
            13 -> {
                val error = item as CommandError
                // Kinds 13 to 15 only log the failure and continue, with no dialog or toast shown.
                Timber.w("Failed to mark conversation as read: ${error.message}")
                action.run()
            }
            14 -> {
                val error = item as CommandError
                Timber.w("Failed to mute conversation: ${error.message}")
                MNCallback.safeInvoke(action)
            }
            15 -> {
                val error = item as CommandError
                Timber.w("Failed to archive conversation: ${error.message}")
                MNCallback.safeInvoke(action)
            }
            16 -> {
                DialogUtil.showError(item as CommandError)
                MNCallback.safeInvoke(action)
            }
            17 -> {
                val error = item as CommandError
                MNCallback.safeInvoke(action)
                Timber.d("Could not cancel subscription: %s", error.message)
                DialogUtil.showError(error)
            }
            18 -> {
                // This is a success path with no item cast: invoke, then a confirmation toast,
                // then back navigation.
                MNCallback.safeInvoke(action)
                ToastUtil.showDefault(R.string.subscription_canceled)
                FragmentNavigator.handleBackPressed()
            }
            19 -> {
                val error = item as CommandError
                MNCallback.safeInvoke(action)
                Timber.d("Could not fetch bundle: %s", error.message)
                DialogUtil.showError(error)
            }
            20 -> action?.run()
            21 -> action?.run()
            // Kinds 22 and 23 pass the action to showError as a lambda instead of running it here,
            // so when it runs is up to DialogUtil.
            22 -> DialogUtil.showError(item as CommandError) {
                action.run()
            }
            23 -> DialogUtil.showError(item as CommandError) {
                action.run()
            }
            24 -> action.run()
            25 -> action.run()
            26 -> {
                // The item is ignored here, and only a general warning is logged.
                Timber.w("Some errors may have occurred during fetching relevant data. See logs.")
                MNCallback.safeInvoke(action)
            }
            27 -> action.run()
            28 -> action.run()
            else -> MNCallback.safeInvoke(action)
        }
    }
}
