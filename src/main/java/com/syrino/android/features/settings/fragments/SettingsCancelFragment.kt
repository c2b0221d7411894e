/*
 * Builds the screen where a member cancels the subscription bundle passed in through create. An
 * external bundle gets a message with the days left and the end date, warning bullets, an optional
 * Apple warning and checkbox, a confirmation checkbox and a cancel button that stays disabled
 * until the boxes are checked. Any other bundle gets a message, a list of its products and a
 * cancel button that is enabled from the start. Both layouts lead to confirmCancellation, whose
 * dialog calls cancelSubscription; isCancelling blocks a second request while one is running.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonPrimaryStyle
import com.syrino.android.app.component.button.style.ButtonSecondaryStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import java.io.Serializable
import timber.log.Timber
import androidx.annotation.StringRes
import app.callbacks2.BundleCancelAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil

@StabilityInferred(parameters = 0)
class SettingsCancelFragment : BaseSettingsFragment<SettingsCancelFragment>() {
  /**
   * Its click handler is attached in onSetupComponents; the two boxes mirror each other, so
   * checking either one checks both.
   */
  val bundleCheckBoxModel = CheckBoxModel().apply {
    setTextAsHtml(MNString.fromStringRes(R.string.settings_cancel_membership_details), true)
  }
  val productCheckBoxModel = CheckBoxModel().apply {
    setTextAsHtml(MNString.fromStringRes(R.string.settings_cancel_memberships_details), true)
    setOnClickHandler(::onSubscriptionCheckBoxToggled)
  }
  /**
   * Assigned only on the external-bundle path, which is also the only path that shows the
   * checkboxes whose handlers read it.
   */
  lateinit var cancelButtonModel: ButtonModel
  /**
   * Adds a large secondary button that leaves the screen through FragmentNavigator, with a spacer
   * on each side; both layouts end with it.
   */
  private fun addCancelButton() {
    addSpacer()
    val buttonModel = ButtonModel().apply {
      buttonText = MNString.fromStringRes(R.string.title_settings_cancel_button_label)
      componentStyle = ButtonSecondaryStyle(ButtonSize.LARGE, false)
      setThemeContext(Network.current().theme)
      markEnabled(true)
      setOnClickHandler { FragmentNavigator.handleBackPressed() }
    }
    addBodyComponent(ButtonComponent(buttonModel).apply { withDefaultHorizontalMargins() })
    addSpacer()
  }

  override fun onSetupComponents() {
    super.onSetupComponents()
    // When the argument is missing, a new PurchasedBundleData is used and the screen is still
    // built.
    val bundle = getArgumentSafe(KEY_BUNDLE, PurchasedBundleData())
    bundleCheckBoxModel.setOnClickHandler(::onBundleCheckBoxToggled)
    setTitle(R.string.title_settings_cancel)
    addSpacer()
    if (bundle.isExternalBundle) {
      val subscription = bundle.subscription
      // Trialing and past-due subscriptions get the message with no figures; any other
      // subscription gets the days until currentPeriodEnd and that date as month, day and year.
      val daysRemainingAndCancelDate = if (
        bundle.isTrialingSubscription || subscription.isPastDue
      ) {
        resolveString(R.string.title_settings_cancel_bundle_message_free)
      } else {
        resolveString(
          R.string.title_settings_cancel_bundle_message,
          TimeKeeper.getDaysFromNow(subscription.currentPeriodEnd),
          TimeKeeper.formatMonthDayYear(subscription.currentPeriodEnd),
        )
      }
      addText(daysRemainingAndCancelDate).withBottomMarginRes(R.dimen.gap_lg).model.apply {
        setStyleResourceId(R.style.TextS_Medium)
        setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
      }
      // For a trialing subscription the first bullet gives the days of access left until
      // currentPeriodEnd; otherwise it uses the paid-access text.
      addWarningBullets(
        if (getArgumentSafe(KEY_BUNDLE, PurchasedBundleData()).isTrialingSubscription) {
          resolveString(
            R.string.settings_cancel_details_trial_access,
            TimeKeeper.getDaysFromNow(getArgumentSafe(KEY_BUNDLE, PurchasedBundleData()).subscription.currentPeriodEnd)
          )
        } else {
          resolveString(R.string.settings_cancel_details_paid_access)
        },
        resolveString(R.string.settings_cancel_details_hidden_content),
        resolveString(R.string.settings_cancel_details_future_billing)
      )
      if (User.current().hasActiveAppleSubscription) {
        addSpacer()
        addWarningBox(true, R.string.settings_cancel_cancel_apple_subscription)
      }
      addSpacer()
      // Without an active Apple subscription only the product box is shown; its handler still sets
      // bundleCheckBoxModel, which then has no component.
      if (User.current().hasActiveAppleSubscription) {
        bundleCheckBoxModel.setStyle(CheckBoxModel.Style.CHECK)
        bundleCheckBoxModel.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
        bundleCheckBoxModel.setTextColorStyle(CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
        addBodyComponent(CheckBoxComponent(bundleCheckBoxModel).apply {
          withDefaultHorizontalMargins()
        })
      }
      productCheckBoxModel.setStyle(CheckBoxModel.Style.CHECK)
      productCheckBoxModel.setTextColorStyle(CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
      productCheckBoxModel.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
      addBodyComponent(CheckBoxComponent(productCheckBoxModel).apply { withDefaultHorizontalMargins() })
      // Starts disabled; the checkbox handlers enable it and change its label.
      cancelButtonModel = ButtonModel().apply {
        buttonText = MNString.fromStringRes(R.string.title_settings_cancel)
        componentStyle = ButtonPrimaryStyle(ButtonSize.LARGE)
        setThemeContext(Network.current().theme)
        markEnabled(false)
        setOnClickHandler { confirmCancellation(bundle) }
      }
      addBodyComponent(ButtonComponent(cancelButtonModel).apply { withDefaultHorizontalMargins() })
      addCancelButton()
    } else {
      val subscription = bundle.subscription
      if (subscription.isImported) {
        addHeaderText(R.string.settings_cancel_header_imported_membership).withBottomMarginRes(R.dimen.gap_sm)
      }
      val subscriptionMessage = if (bundle.isTrialingSubscription || subscription.isPastDue) {
        R.string.title_settings_cancel_membership_message_free
      } else {
        if (subscription.isImported) {
          R.string.title_settings_cancel_imported_membership_message
        } else {
          R.string.title_settings_cancel_membership_message
        }
      }
      val daysRemainingAndCancelDate = resolveString(
        subscriptionMessage,
        TimeKeeper.getDaysFromNow(subscription.currentPeriodEnd),
        TimeKeeper.formatMonthDayYear(subscription.currentPeriodEnd),
      )
      addText(daysRemainingAndCancelDate)
      addDivider().withTopMarginRes(R.dimen.gap_lg)
      val products = bundle.products
      for (product in products) {
        addButton(
          MNString.fromString(product.name),
          arrayListOf(product.avatarUrl.get(this)),
          handler = { openProduct(product) }
        )
      }
      // For example, if 3 of 5 products are listed, a row that calls openAllProducts follows the
      // list.
      if (bundle.productCount < bundle.totalProductCount) {
        addButton(
          MNString.fromStringRes(R.string.settings_cancel_plus_more),
          handler = { openAllProducts(bundle) }
        )
      }
      // This layout has no checkboxes, so its cancel button can be pressed at once.
      addSimpleButton(true, R.string.title_settings_cancel) {
        confirmCancellation(bundle)
      }.withTopMarginRes(R.dimen.gap_lg)
      addCancelButton()
    }
  }

  /**
   * The tapped box's state is copied to the other box and to the cancel button, so unchecking
   * either box disables the button. Checking this box sets the label to the bundle confirmation
   * text.
   */
  private fun onSubscriptionCheckBoxToggled(box: CheckBoxModel) {
    val markChecked = box.isChecked()
    bundleCheckBoxModel.toggleChecked(markChecked).markDirty()
    updateButtonState(cancelButtonModel, markChecked, R.string.settings_cancel_bundle_confirmation)
  }

  /**
   * Works like onSubscriptionCheckBoxToggled, except that checking this box sets the
   * cancel-membership label.
   */
  private fun onBundleCheckBoxToggled(box: CheckBoxModel) {
    val markChecked = box.isChecked()
    productCheckBoxModel.toggleChecked(markChecked).markDirty()
    updateButtonState(cancelButtonModel, markChecked, R.string.settings_cancel_bundle_cancel_membership)
  }

  /**
   * The cancel button can be pressed only while the boxes are checked, and says what it will do.
   */
  private fun updateButtonState(model: ButtonModel, enabled: Boolean, @StringRes textRes: Int) {
    model.buttonText = MNString.fromStringRes(textRes)
    model.markEnabled(enabled)
    model.markDirty()
  }

  companion object {
    private const val KEY_BUNDLE = "bundle"
    /**
     * Returns null for a bundle that is not a subscription, so callers must handle null before
     * showing the screen.
     */
    fun create(bundle: PurchasedBundleData): SettingsCancelFragment? {
      if (!bundle.isSubscription) {
        Timber.d("Supplied bundle was not a subscription: %s", bundle.id)
        return null
      }
      val fragment = SettingsCancelFragment()
      // The cast requires PurchasedBundleData to be Serializable; onSetupComponents reads the
      // value back under KEY_BUNDLE.
      val arguments = fragment.arguments ?: Bundle()
      mapOf(
        KEY_BUNDLE to bundle,
      ).forEach { (key, value) ->
        arguments.putSerializable(key, value as Serializable)
      }
      fragment.arguments = arguments
      return fragment
    }
  }

  // The cancellation itself
  /** True from the member's confirmation until the cancellation has been answered. */
  var isCancelling: Boolean = false

  /**
   * Asks the member to confirm, then cancels their subscription of [bundle]; once the server has
   * cancelled it, [BundleCancelAction] brings the app up to date and leaves the screen.
   */
  private fun confirmCancellation(bundle: PurchasedBundleData) {
    // A tap is ignored while a cancellation is running. The flag is cleared only by the error
    // handler or by the action passed to BundleCancelAction.
    if (isCancelling) return
    // Only the second action runs cancelSubscription; the first has no action attached.
    SmallDialogBuilder()
      .withTitle(R.string.title_settings_cancel)
      .withSubtitle(R.string.title_settings_cancel_membership_message)
      .withGutters(
        ActionWithTitle(R.string.global_modal_action_cancel),
        ActionWithTitle(R.string.settings_cancel_bundle_cancel_membership, MNAction { cancelSubscription(bundle) })
      )
      .show()
  }

  private fun cancelSubscription(bundle: PurchasedBundleData) {
    // Set before the request goes out, so further confirmations return early in
    // confirmCancellation.
    isCancelling = true
    LoadingDialog.showDark()
    NetworkPresenter.cancelBundleSubscription(this, bundle.id,
      MNAction {
        LoadingDialog.close()
        // The loading dialog closes before BundleCancelAction runs, and isCancelling is cleared
        // only through the action passed to it.
        BundleCancelAction(bundle, this, MNAction { isCancelling = false }, 0).run()
      },
      MNConsumer { error ->
        LoadingDialog.close()
        // Clearing the flag lets the member confirm again after the error is shown.
        isCancelling = false
        DialogUtil.showError(error)
      })
  }
}
