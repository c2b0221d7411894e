/*
 * Builds the popup from stacked components: a dismissible title, an explanation, a checkbox and
 * the action button. The button starts disabled, and the checkbox handler enables it only while
 * the box is ticked. Both its text and its action follow isVerificationRequired, which is read
 * from the fragment arguments. authorize marks the button busy and sends either the email request
 * or the finalize request. On success it idles the button and closes the popup; on failure it
 * idles the button and shows the error.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonPrimaryStyle
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Asks the member to authorize moving the subscriptions imported into their account: once they
 * tick the box, the button either mails them a verification link or, when no verification is
 * required, finalizes the imported subscriptions.
 */
class MigrationAuthorizationPopup : FullComponentFragment(), DisableSpaceContext {

    /**
     * Read from the arguments on every access. Missing arguments or a missing key count as true,
     * so a popup built without create still asks for verification.
     */
    val isVerificationRequired: Boolean
        get() = arguments?.getBoolean(ARGUMENT_VERIFICATION_REQUIRED, true) ?: true

    /**
     * A field rather than a local, so the checkbox handler can reach it.
     */
    val actionButton = ButtonComponent(ButtonModel())

    override fun isPopupNavigation() = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel().apply {
            setPrimaryLeftAsDismiss()
            setTitle(R.string.imported_subscriptions)
        }).attachToFragment(this)

        addBodyComponent(TextComponent(TextModel().setText(MNString.fromStringRes(R.string.g7_migration_authorization_text)))
            .withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))

        addBodyComponent(CheckBoxComponent(CheckBoxModel().apply {
            setTextAsHtml(MNString.fromStringRes(R.string.g7_migration_authorization_checkbox), true)
            setStyle(CheckBoxModel.Style.CHECK)
            setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
            // The handler runs before the box flips, so an unticked box is about to be ticked.
            setOnClickHandler { box -> (actionButton.model as ButtonModel).markEnabled(!box.isChecked()).markDirty() }
        }).withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))

        (actionButton.model as ButtonModel).apply {
            setComponentStyle(ButtonPrimaryStyle(ButtonSize.LARGE))
            setButtonText(MNString.fromStringRes(
                if (isVerificationRequired) R.string.g7_migration_authorization_send else R.string.g7_migration_authorization_finalize))
            setThemeContext(Network.current().theme)
            // Stays disabled until the box is ticked.
            markEnabled(false)
            setOnClickHandler { button -> authorize(button) }
        }
        addBodyComponent(actionButton.withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))
    }

    private fun authorize(button: ButtonModel) {
        // A second tap while a request is running is ignored.
        if (button.isBusy) return
        button.markBusy()
        // Shared by both requests: it idles the button so the member can try again, and shows the
        // error.
        val onError = { error: com.syrino.android.app.network.CommandError ->
            button.markIdle()
            DialogUtil.showError(error)
        }
        if (isVerificationRequired) {
            NetworkPresenter.sendImportedSubscriptionsVerificationEmail(this, {
                button.markIdle()
                ToastUtil.showDefault(R.string.g7_migration_authorization_sent)
                // Closes the popup once the member has been told the link was sent.
                FragmentNavigator.handleBackPressed()
            }, onError)
        } else {
            NetworkPresenter.finalizeImportedSubscriptions(this, {
                button.markIdle()
                FragmentNavigator.handleBackPressed()
            }, onError)
        }
    }

    companion object {
        private const val ARGUMENT_VERIFICATION_REQUIRED = "verification_required"

        /**
         * The popup; with [verificationRequired] (the default) the member proves the account is
         * theirs by email before the subscriptions move.
         */
        @JvmStatic
        @JvmOverloads
        fun create(verificationRequired: Boolean = true): MigrationAuthorizationPopup = MigrationAuthorizationPopup().apply {
            // Kept in the arguments rather than a field, so the flag survives the fragment being
            // recreated.
            arguments = Bundle().apply { putBoolean(ARGUMENT_VERIFICATION_REQUIRED, verificationRequired) }
        }
    }
}
