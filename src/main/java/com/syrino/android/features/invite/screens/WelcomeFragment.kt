package com.syrino.android.features.invite.screens

import android.os.Bundle
import app.callbacks.SwitchConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.data.constants.LegacyButtonStyle

/**
 * Welcomes a member who joined on an invitation: who invited them, and a button to say hello to
 * the inviter (or see their profile when they cannot be messaged).
 */
class WelcomeFragment : FullComponentFragment(), DisableSpaceContext {

    /** The member whose invitation brought this member in. */
    val inviter: MemberData by lazy { getArgumentSafe(ARGUMENT_INVITER, MemberData()) }

    override fun isPopupNavigation() = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel().apply {
            setPrimaryLeftAsDismiss()
            setTitle(R.string.g7_welcome_title)
        }).attachToFragment(this)

        addBodyComponent(TextComponent(TextModel().setText(
            MNString.fromStringRes(R.string.g7_welcome_invited_by, inviter.getFullName())))
            .withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))

        // SwitchConsumer case 23 opens a conversation with the inviter, or their profile.
        addBodyComponent(LegacyButtonComponent(LegacyButtonModel().setTitle(R.string.invite_accept_action_button)
            .setOnClickHandler(SwitchConsumer(this, 23)))
            .setStyle(LegacyButtonStyle.FILL_NETWORK)
            .withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))
    }

    companion object {
        private const val ARGUMENT_INVITER = "inviter"

        @JvmStatic
        fun create(inviter: MemberData): WelcomeFragment = WelcomeFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGUMENT_INVITER, inviter) }
        }
    }
}
