package com.syrino.android.features.settings.fragments

import android.content.Intent
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import android.os.Bundle

/**
 * Asks the member to accept the privacy policy before going on: the accept button is enabled once
 * the box is ticked; the member may sign out instead. The popup cannot be left until one of the
 * two is done.
 */
class StrictPrivacyPopup : FullComponentFragment(), DisableSpaceContext
{
    /** Which popup this is; set by [create]. */
    val type: Int by lazy { getArgumentSafe(KEY_TYPE, 2) }

    /** The acceptance is being sent. */
    var isSubmitting = false

    /** The sign-out is being sent. */
    var isSaving = false

    /** The sign-out button was pressed, so further presses are ignored. */
    var signOutStarted = false

    /** The member has not accepted yet. */
    var awaitingAcceptance = true

    private val checkBoxModel = CheckBoxModel()
    private val acceptButtonModel = ButtonModel()
    private val signOutButtonModel = LegacyButtonModel()

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents()
    {
        setCanNavigate(false)

        addBodyComponent(
            TextComponent(TextModel().apply {
                text = resolveString(R.string.strict_privacy_title).toMNString()
                styleResourceId = R.style.Heading2
            }).withHorizontalMarginsRes(R.dimen.s).withTopMarginRes(R.dimen.m)
        )
        addBodyComponent(
            TextComponent(TextModel().apply {
                text = resolveString(R.string.strict_privacy_message).toMNString()
                styleResourceId = R.style.body
            }).withHorizontalMarginsRes(R.dimen.s).withTopMarginRes(R.dimen.m)
        )

        val checkBox = CheckBoxComponent(
            checkBoxModel
                .setTextAsHtml(resolveString(R.string.strict_privacy_checkbox, AppConfig.getPrivacyPolicyLink()), true)
                .setSupportHyperlinks(true)
                .setTextColorStyle(CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
        )
        // While the acceptance is being sent, ticking the box leaves the button as it is. The
        // listener runs before the box flips, so the new state is the opposite of isChecked().
        checkBoxModel.setOnCheckChangedListener { box ->
            if (!isSubmitting)
            {
                acceptButtonModel.markEnabled(!box.isChecked())
            }
            true
        }
        addBodyComponent(checkBox.withDefaultHorizontalMargins().withTopMarginRes(R.dimen.m))

        acceptButtonModel.apply {
            buttonText = MNString.fromStringRes(R.string.general_continue)
            markEnabled(false)
            setOnClickHandler { accept() }
        }
        addFooterComponent(ButtonComponent(acceptButtonModel).withDefaultHorizontalMargins())

        signOutButtonModel.setTitle(R.string.log_out)
        signOutButtonModel.setOnClickHandler { signOut() }
        addFooterComponent(LegacyButtonComponent(signOutButtonModel).withDefaultHorizontalMargins())
    }

    private fun accept()
    {
        if (isSubmitting) return
        isSubmitting = true
        acceptButtonModel.markBusy()
        NetworkPresenter.updateUser(this, mapOf("accepted_privacy_policy" to true), { userData ->
            acceptButtonModel.markIdle()
            User.current().data.hasAcceptedPrivacyPolicy = userData.hasAcceptedPrivacyPolicy
            awaitingAcceptance = false
            // The screen below learns of the acceptance from the return intent.
            FragmentNavigator.setReturnIntent(Intent().putExtra(KEY_ACCEPTED_TOS, true))
            setCanNavigate(true)
            FullScreenContainerDialog.dismissIfShowing()
        }, { error ->
            // The button follows the box again, and the member may retry.
            acceptButtonModel.markEnabled(checkBoxModel.isChecked())
            acceptButtonModel.markIdle()
            isSubmitting = false
            DialogUtil.showError(error)
        })
    }

    private fun signOut()
    {
        // A second press while the sign-out is under way is ignored.
        if (signOutStarted) return
        signOutButtonModel.markBusy()
        signOutStarted = true
        isSaving = true
        App.signOut(this) { success ->
            signOutButtonModel.markIdle()
            isSaving = false
            // The popup closes only on success; otherwise it stays, and may be tried again.
            if (success)
            {
                FullScreenContainerDialog.instance?.let {
                    it.enableDismiss(true)
                    it.dismiss()
                }
            }
            else
            {
                signOutStarted = false
            }
        }
    }

    companion object
    {
        private const val KEY_TYPE = "type"
        const val KEY_ACCEPTED_TOS = "Key::accepted_tos"

        @JvmStatic
        fun create(type: Int): StrictPrivacyPopup = StrictPrivacyPopup().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }
}
