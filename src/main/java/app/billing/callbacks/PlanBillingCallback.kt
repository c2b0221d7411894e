/*
 * Handles one result value, chosen by the step number given at construction; each branch casts the
 * value to the type that step expects, then runs the shared action, opens a screen or reports an
 * error. Step 0 opens plan settings for a purchased bundle and step 3 opens billing settings for
 * customer data, while steps 1 and 5 log and show a CommandError. Step 2 shows a loading dialog
 * and refreshes the current user, and step 4 offers a retry dialog that re-enters step 2. Steps 7
 * through 14 and any other number only run the action.
 */
package app.billing.callbacks

import adapters.CompositeActionCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.billing.SettingsBillingFragment
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistItemUpdateData
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import app.comments.CallbackConsumer
import java.io.Serializable
import timber.log.Timber

class PlanBillingCallback(val step: Int, val action: MNAction): MNConsumer<Any?>, Serializable {
    override fun acceptThrows(it: Any?) {
        when(step) {
            0 -> {
                val purchasedBundleData = it as PurchasedBundleData
                // The action runs before navigation, so any work it does happens before the plan
                // screen opens.
                MNCallback.safeInvoke(action)
                FragmentNavigator.showFragment(SettingsPlanFragment.create(purchasedBundleData))
            }
            1 -> {
                Timber.d("Could not load bundle: %s", (it as CommandError).message)
                DialogUtil.showError(it)
                MNCallback.safeInvoke(action)
            }
            2 -> {
                LoadingDialog.showDark()
                // Here the incoming value must itself be an MNConsumer; it is paired with action
                // in a CompositeActionCallback as the refresh's success handler, and also handed
                // to CallbackConsumer with 7.
                User.current().refresh(null, CompositeActionCallback(it as MNConsumer<Any?>, action), CallbackConsumer(7, it))
            }
            3 -> {
                MNCallback.safeInvoke(action)
                SettingsBillingFragment.create(it as CustomerData).show()
            }
            4 -> {
                // Retrying builds a fresh step 2 callback and feeds it an empty consumer, so a
                // successful refresh goes through that no-op consumer plus the original action.
                DialogHelper.showRetryDialog(R.string.error, R.string.got_problem_retrieving_billing, R.string.billing_retry, MNAction { PlanBillingCallback(2, action).accept(MNConsumer<Any?> { }) })
            }
            5 -> {
                Timber.d("Unable to refresh user: %s", (it as CommandError).message)
                DialogUtil.showError(it)
                MNCallback.safeInvoke(action)
            }
            6 -> {
                val updateData = it as WelcomeChecklistItemUpdateData
                Network.current().welcomeChecklist.updateProgress(updateData.totalCount, updateData.totalCompletedCount)
                // This branch calls run directly rather than going through MNCallback.safeInvoke
                // like the others.
                action.run()
            }
            7 -> {
                MNCallback.safeInvoke(action)
            }
            8 -> {
                MNCallback.safeInvoke(action)
            }
            9 -> {
                MNCallback.safeInvoke(action)
            }
            10 -> {
                MNCallback.safeInvoke(action)
            }
            11 -> {
                MNCallback.safeInvoke(action)
            }
            12 -> {
                MNCallback.safeInvoke(action)
            }
            13 -> {
                MNCallback.safeInvoke(action)
            }
            14 -> {
                MNCallback.safeInvoke(action)
            }
            else -> {
                MNCallback.safeInvoke(action)
            }
        }
    }
}
