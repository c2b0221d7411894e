/*
 * Routes settings-screen events through one consumer whose actionId picks the handler, and each
 * handler casts the argument to the type it expects, so a mismatched id and argument throws
 * ClassCastException. Most ids open a screen, dialog or web page from a tapped button. Ids 2 and
 * 19 mark the button busy before launching billing info. Others log or report CommandErrors,
 * running clearChanges on the current User where saves fail. Any id not listed opens installment
 * purchases.
 */
package app.callbacks2

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.SSOProfileDialog
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.fragments.MFASettingsFragment
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.SettingsLeaveFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import actions.CallbackAction

import java.io.Serializable

import timber.log.Timber

class SettingsActionConsumer(val actionId: Int) : MNConsumer<Any?>, Serializable {
  override fun acceptThrows(o: Any?) {
    when (actionId) {
      // Id 0 is fired by a text label rather than a button, and it opens the purchases screen.
      0 -> (o as TextModel).also { SettingsPurchasesFragment().show() }
      1 -> (o as NavigationButtonModel).also {
        Timber.d("[SSO] Update Email Clicked")
        var dialog = SSOProfileDialog.create(false)
        FragmentNavigator.showDialog(dialog)
      }
      2 -> (o as NavigationButtonModel).also {
        Timber.d("Billing Information Clicked")
        // The button is marked busy before the launch and then goes to BillingLaunchCallback with
        // mode 0, while id 19 uses mode 2.
        it.markBusy()
        PaymentController.launchBillingInfo(BillingLaunchCallback(it, 0))
      }
      3 -> (o as NavigationButtonModel).also {
        Timber.d("MFA Settings Clicked")
        MFASettingsFragment().show()
      }
      4 -> (o as NavigationButtonModel).also {
        Timber.d("Manage Zoom Clicked")
        WebUiNavigator.inNetwork().manageZoom().show()
      }
      5 -> (o as NavigationButtonModel).also {
        Timber.d("Web3 Wallets Clicked")
        WalletManagementFragment().show()
      }
      6 -> (o as NavigationButtonModel).also {
        Timber.d("Account Deactivation Clicked")
        // create may return null, in which case nothing is shown.
        SettingsLeaveFragment.create()?.show()
      }
      7 -> (o as NavigationButtonModel).also {
        Timber.d("Permanently Delete Account Clicked")
        var fragment = SettingsDeleteAccountFragment.create()
        fragment.show()
      }
      // Id 8 receives the sign-out result from BundleCancelAction: true shows the
      // unavailable-source toast, and false does nothing.
      8 -> run {
        if (o as Boolean) {
          ToastUtil.showDefault(R.string.navigation_user_information_source_unavailable)
          return
        }
        return
      }
      9 -> (o as ButtonModel).also {
        // Any ButtonModel sent under id 9 just triggers the navigator's back handling.
        FragmentNavigator.handleBackPressed()
      }
      10 -> run {
        var commandError = o as CommandError
        Timber.e("Failed to save user Private Chat changes: ${commandError.message}")
        // The error toast appears only when the error carries a message, but clearChanges runs on
        // the current User either way.
        commandError.message?.also { ToastUtil.showError(it) }
        User.current().clearChanges()
        return
      }
      11 -> (o as NavigationButtonModel).also {
        // Ids 11 to 13 open an external page with an empty title and network theming; 11 uses the
        // current network's terms URL, while 12 and 13 use links from AppConfig.
        WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, Network.current().externalTermsUrl)
          .show()
      }
      12 -> (o as NavigationButtonModel).also {
        WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getTermsOfUseLink())
          .show()
      }
      13 -> (o as NavigationButtonModel).also {
        WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getPrivacyPolicyLink())
          .show()
      }
      14 -> run {
        // Id 14 only checks that the argument is a Boolean and otherwise ignores it.
        o as Boolean
        return
      }
      15 -> run {
        var commandError = o as CommandError
        Timber.e("Failed to save user notification changes: ${commandError.message}")
        // Unlike id 10, a failed notification save is only logged, with no toast, before changes
        // are cleared.
        User.current().clearChanges()
        return
      }
      16 -> run {
        var commandError = o as CommandError
        Timber.e("Could not fetch space notification settings: ${commandError.message}")
        // The error dialog receives CallbackAction 13 as its follow-up action.
        DialogUtil.showError(commandError, CallbackAction(13))
      }
      17 -> (o as NavigationButtonModel).also {
        Timber.d("See More Clicked")
        FragmentNavigator.showFragment(SettingsNotificationsListFragment.create())
      }
      18 -> (o as LegacyButtonModel).also {
        // Id 18 goes through AppUtil.launchBrowser rather than the WebUiNavigator used by ids 11
        // to 13.
        AppUtil.launchBrowser(AppConfig.getReportProblemLink())
      }
      19 -> (o as NavigationButtonModel).also {
        Timber.d("Launching Billing Information...")
        it.markBusy()
        PaymentController.launchBillingInfo(BillingLaunchCallback(it,2))
      }
      20 -> (o as SettingsLabelModel).also {
        ContentController.selectNetworkInfo().go()
      }
      // Failures of this navigation go to a new instance with id 22, which only logs them at debug
      // level.
      21 -> (o as OwnableSpace).also {space ->
        sendNavigationCommand(NavigateToSpace(spaceId = space.id, forceRefresh = true,
          onError = SettingsActionConsumer(22)))
      }
      22 -> run {
        var commandError = o as CommandError
        Timber.d(commandError)
        return
      }
      23 -> (o as NavigationButtonModel).also {
        // Ids 23, 24, 26 to 28 and the default each open SettingsPurchasesListFragment through a
        // different factory.
        FragmentNavigator.showFragment(
          SettingsPurchasesListFragment.forPendingBundles()
        )
      }
      24 -> (o as NavigationButtonModel).also {
        FragmentNavigator.showFragment(
          SettingsPurchasesListFragment
            .forPastSubscriptions())
      }
      25 -> run {
        var commandError = o as CommandError
        // Id 25 shows the error dialog and then leaves the current screen.
        DialogUtil.showError(commandError)
        FragmentNavigator.handleBackPressed()
        return
      }
      26 -> (o as NavigationButtonModel).also {
        FragmentNavigator.showFragment(
          SettingsPurchasesListFragment
            .forUpcomingCharges()
        )
      }
      27 -> (o as NavigationButtonModel).also {
        FragmentNavigator.showFragment(
        SettingsPurchasesListFragment.forImportedSubscriptions()
        )
      }
      28 -> (o as NavigationButtonModel).also {
        FragmentNavigator.showFragment(
        SettingsPurchasesListFragment.forActiveSubscriptions()
        )
      }
      else -> (o as NavigationButtonModel).also {
        FragmentNavigator.showFragment(
          SettingsPurchasesListFragment.forInstallmentPurchases()
        )
      }
    }
  }
}
