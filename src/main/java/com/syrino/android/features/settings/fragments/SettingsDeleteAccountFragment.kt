/*
 * Builds the delete-account screen: explanatory text, then an Apple subscription warning and
 * checkbox when the member has an active Apple subscription, a confirmation checkbox and a warning
 * button. The button starts disabled, and every checkbox click calls updateDeleteButtonState,
 * which enables it once every shown box is checked. Pressing it marks the button busy and calls
 * NetworkPresenter.deleteAccount. Success signs the member out; failure makes the button idle
 * again and shows the error.
 */
package com.syrino.android.features.settings.fragments

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class SettingsDeleteAccountFragment : BaseSettingsFragment<SettingsDeleteAccountFragment>() {
  /**
   * Both boxes are built with the fragment; the subscription box is added only when the member has
   * an active Apple subscription.
   */
  private val subscriptionCheckBox = CheckBoxComponent(createCheckBoxModel(R.string.settings_cancel_membership_details)).apply {
    withDefaultHorizontalMargins()
  }
  private val confirmCheckBox = CheckBoxComponent(createCheckBoxModel(R.string.settings_delete_details_understand)).apply {
    withDefaultHorizontalMargins()
  }
  /**
   * Set at the end of onSetupComponents, which runs before any checkbox click can call
   * updateDeleteButtonState.
   */
  private lateinit var deleteButton: ButtonComponent
  /**
   * Every box built here has the same click handler, which works out the button state from all the
   * boxes, not just the clicked one.
   */
  private fun createCheckBoxModel(@StringRes textRes: Int) = CheckBoxModel().apply {
    setTextAsHtml(MNString.fromStringRes(textRes), true)
    setOnClickHandler { updateDeleteButtonState() }
    setStyle(CheckBoxModel.Style.CHECK)
    setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
    setTextColorStyle(CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
  }

  override fun onSetupComponents() {
    super.onSetupComponents()
    setTitle(R.string.title_settings_delete)
    addText(R.string.title_settings_delete_details).apply {
      withTopMarginRes(R.dimen.gap_lg).withBottomMarginRes(R.dimen.gap_md)
    }.apply {
      this.model.setStyleResourceId(R.style.TextS)
      this.model.setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
    }
    addText(R.string.title_settings_delete_sub_details).apply {
      this.withBottomMarginRes(R.dimen.gap_md)
    }.apply {
      this.model.setStyleResourceId(R.style.TextS_Medium)
      this.model.setColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))
    }
    if (User.current().hasActiveAppleSubscription) {
      addWarningBox(true, R.string.settings_delete_details_subscription_warning).withBottomMarginRes(R.dimen.gap_md)
      addBodyComponent(subscriptionCheckBox)
    }
    addBodyComponent(confirmCheckBox)
    // The model is cast to ButtonModel so it can be disabled; only the checkboxes enable it.
    deleteButton = addWarningButton(
      resolveString(R.string.delete_my_account),
      { confirmDeleteAccount() }
    ).apply {
      (this.model as ButtonModel).markDisabled()
      withTopMarginRes(R.dimen.gap_md)
    }
  }

  /**
   * Deletes the account; once it is gone the member is signed out.
   */
  private fun confirmDeleteAccount() {
    val model = deleteButton.model as ButtonModel
    // Busy while the request runs. On failure it turns idle again so the member can retry; on
    // success it is not reset, because the member is signed out.
    model.markBusy()
    NetworkPresenter.deleteAccount(this, { App.signOut(this) }, { error ->
      model.markIdle()
      DialogUtil.showError(error)
    })
  }

  /**
   * The delete button can be pressed only once every shown checkbox is checked.
   */
  private fun updateDeleteButtonState() {
    // With no Apple subscription the hidden box counts as confirmed, so only confirmCheckBox
    // decides; with one, both boxes must be checked.
    val subscriptionConfirmed = !User.current().hasActiveAppleSubscription || subscriptionCheckBox.model.isChecked()
    (deleteButton.model as ButtonModel).markEnabled(subscriptionConfirmed && confirmCheckBox.model.isChecked())
    deleteButton.model.markDirty()
  }

  companion object {
    @JvmStatic
    fun create(): SettingsDeleteAccountFragment {
      return SettingsDeleteAccountFragment()
    }
  }
}
