package com.syrino.android.features.settings.fragments

import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks2.SettingsActionConsumer
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.models.User
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.emailverification.screens.EmailVerificationFragment
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.utils.DialogUtil

@StabilityInferred(parameters = 1)
class SettingsAccountFragment : BaseSettingsFragment<SettingsAccountFragment>() {

  override fun onSetupComponents() {
    super.onSetupComponents()

    setTitle(R.string.account)

    // SSO networks get a reset-password button and a log-out action. Only non-SSO networks get the
    // editable email row.
    if (Network.current().isSSO) {
      addButton(MNString.fromStringRes(R.string.reset_password), handler = { openChangePassword() })
      addActionButton(R.string.log_out, ::logOut)
    } else {
      addEditDropdown(
        titleId = R.string.email_address,
        hintId = R.string.enter_email,
        initialText = User.current().email,
        onSave = ::editEmail
      )
    }

    if (Network.current().hasBundles()) {
      addButton(MNString.fromStringRes(R.string.subscriptions), handler = { openSubscriptionInfo() })
    }

    if (User.current().isMFARequired) {
      addButton(MNString.fromStringRes(R.string.manage_mfa), handler = { openManageMfaOptions() })
    }

    // The URL is read once, so the click handler opens the same URL that the blank check saw.
    val manageZoomUrl = Network.current().manageZoomUrl

    if (manageZoomUrl.isNotBlank()) {
      addButton(MNString.fromStringRes(R.string.settings_manage_zoom), handler = { openManageZoom(manageZoomUrl) })
    }

    addButton(MNString.fromStringRes(R.string.g4_wallets_title), handler = SettingsActionConsumer(5))

    addButton(MNString.fromStringRes(R.string.cancel_my_account), handler = { openCancelAccount() })

    if (User.current().shouldBeAllowedNetworkLeave()) {
      addButton(MNString.fromStringRes(R.string.leave_space), handler = { openLeaveNetwork() })
    }

    addButton(MNString.fromStringRes(R.string.delete_my_account), handler = { openDeleteAccount() })

    // Any one of the three blacklist flags is enough to show the blocked caution box.
    if (User.current().isBlacklisted || User.current().isGloballyBlacklisted || User.current().isNetworkBlacklisted) {
      // Blocked users get a caution box with a button that leads to support
      IntercomUtil.getSupportActionAndTitle(this).apply {
        // Inside the outer apply, `this` is the support action. The button's title and click go
        // through it, while the labelled fragment reference resolves the title string.
        addTitledCautionBoxWithButton(
          title = resolveString(R.string.settings_account_blocked),
          description = resolveString(R.string.settings_account_blocked_support),
          buttonText = this.title.get(this@SettingsAccountFragment),
          onButtonClick = { run() }
        ).apply {
          withTopMarginRes(R.dimen.gap_md)
        }
      }
    }

    LegacyAnalytics.sendGAScreen("Settings Account")
  }

  //region Handlers
  /** Password of an SSO network is kept by its sign-in provider, so its page is opened. */
  private fun openChangePassword() {
    AppUtil.launchBrowser(Network.current().ssoAuthenticationUrl)
  }

  private fun logOut(model: NavigationButtonModel) {
    model.markBusy()
    App.signOut(this) { model.markIdle() }
  }

  /**
   * The next step of a valid address is its verification: the email verification screen sends it a
   * code, and the address is the member's email once the code is verified. [onComplete] hears
   * whether the address went on to it.
   */
  private fun editEmail(email: String, onComplete: MNConsumer<Boolean>) {
    if (!StringUtil.isValidEmailAddress(email)) {
      ToastUtil.showError(R.string.invalid_email)
      onComplete.accept(false)
      return
    }
    EmailVerificationFragment.create(email).show()
    onComplete.accept(true)
  }

  private fun openSubscriptionInfo() {
    SettingsPurchasesFragment().show()
  }

  private fun openManageMfaOptions() {
    MFASettingsFragment().show()
  }

  private fun openManageZoom(url: String) {
    AppUtil.launchBrowser(url)
  }

  /** Memberships are cancelled from their plans, listed with the member's subscriptions. */
  private fun openCancelAccount() {
    SettingsPurchasesListFragment.forActiveSubscriptions().show()
  }

  /** The member leaves the network and is signed out of it. */
  private fun openLeaveNetwork() {
    NetworkPresenter.leaveNetwork(this, Network.current().id, { App.signOut(this) }, { error -> DialogUtil.showError(error) })
  }

  private fun openDeleteAccount() {
    SettingsDeleteAccountFragment.create().show()
  }
  //endregion Handlers
}
