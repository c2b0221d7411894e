package com.syrino.android.ui.screens

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * The screen left once the member's session has ended: it says so, and its button starts the app
 * over, which leads to signing in again.
 */
class SignedOutFragment : FullComponentFragment() {

    override fun onSetupComponents() {
        addBodyComponent(TextComponent(TextModel().setText(MNString.fromStringRes(R.string.components_signed_out_title))))
        addBodyComponent(TextComponent(TextModel().setText(MNString.fromStringRes(R.string.components_signed_out_message))))
        addBodyComponent(LegacyButtonComponent.create(R.string.external_sign_in, LegacyButtonStyle.FILL_NETWORK).apply {
            model.setOnClickHandler(ScreenCallbackConsumer(this@SignedOutFragment, 1))
        })
    }

    companion object {
        /** The sign-in button: busy while the app starts over, idle again once it has. */
        @JvmStatic
        fun onButtonClicked(fragment: SignedOutFragment, model: LegacyButtonModel) {
            model.markBusy()
            App.reboot(fragment, MNConsumer { model.markIdle() })
        }
    }
}
