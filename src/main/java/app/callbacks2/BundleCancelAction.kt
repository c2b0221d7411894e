/*
 * Drives a bundle cancellation in two passes selected by mode. Mode 0 signs the user out when the
 * bundle is external and trialing or past due, and otherwise passes PaymentController a copy of
 * this action with mode 1. Any other mode stops on trialing or past-due bundles, clearing the
 * fragment's cancelling flag and both checkboxes. Otherwise it requests the purchased bundle, with
 * success and error dispatchers that wrap the given action.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.App
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.settings.fragments.SettingsCancelFragment
import com.syrino.android.models.utils.ToastUtil
import app.consumers.CallbackDispatcher

import java.io.Serializable

import kotlinx.coroutines.launch

class BundleCancelAction(
  val bundle: PurchasedBundleData,
  val fragment: SettingsCancelFragment,
  val action: MNAction,
  val mode: Int
) : MNAction, Serializable {
  override fun runThrows() {
    val action = action
    val fragment = fragment
    val bundle = bundle
    when (mode) {
      0 -> {
        when {
          bundle.isExternalBundle && bundle.isTrialingSubscriptionOrPastDue -> {
            // The sign-out result reaches SettingsActionConsumer id 8, which shows a toast only
            // when it receives true.
            App.signOut(fragment, SettingsActionConsumer(8))
          }
          else ->
            PaymentController.onBundleBuyOrCancel(BundleCancelAction(bundle, fragment, action, 1))
        }
      }
      else -> {
        when {
          bundle.isTrialingSubscription || bundle.subscription.isPastDue -> {
              ToastUtil.showDefault(R.string.navigation_user_information_source_unavailable)
              fragment.lifecycleScope.launch {
                fragment.isCancelling = false
                fragment.productCheckBoxModel.toggleChecked(false).markDirty()
                fragment.bundleCheckBoxModel.toggleChecked(false).markDirty()
              }
            }
          else -> {
            NetworkPresenter.getPurchasedBundle(fragment, bundle.id,
              CallbackDispatcher(18, action),
              CallbackDispatcher(19, action)
            )
          }
        }
      }
    }
  }
}
