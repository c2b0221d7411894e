package com.syrino.android.features.onboarding.external.models

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder

/**
 * External onboarding: everything between launching the app and entering a network (splash,
 * sign-in and sign-up, the screening questions and the wait for approval). It holds what the user
 * has entered on the way, and the [navigator] that runs its flows.
 */
object ExternalOnboarding {
    @JvmStatic
    val navigator: ExternalOnboardingNavigator = ExternalOnboardingNavigator()

    @JvmStatic
    val requestAccess: ExternalRequestAccess = ExternalRequestAccess()

    @JvmStatic
    val userCredentials: ExternalUserCredentials = ExternalUserCredentials()

    /** The network the member is creating, as entered so far. */
    @JvmStatic
    val networkRegistration: ExternalNetworkRegistration = ExternalNetworkRegistration()

    /** True while an onboarding flow runs. */
    @JvmStatic
    val isActive: Boolean
        get() = navigator.hasStrategy

    /**
     * Shows a dialog with [title] and [message] that begins the flow [strategy] when it is closed,
     * as when the host approves the user's access request.
     */
    @JvmStatic
    fun showStrategyDialog(strategy: ExternalOnboardingStrategy, @StringRes title: Int, @StringRes message: Int) {
        val dialog = LegacySmallDialog()
        dialog.addOnDismissListener { navigator.beginStrategy(strategy) }
        val builder = SmallDialogBuilder(dialog)
        // Taps outside do not close it, so the flow begins only through its own button.
        builder.withAutoDismissOnOutsideClick(false)
        builder.withTitle(title)
        builder.withSubtitle(message)
        builder.withGutter(ActionWithTitle(R.string.action_okay))
        builder.show()
    }

    /**
     * Runs [onStrict] when the network being joined asks its members to accept its privacy policy
     * before an account is made for them, and [onGeneral] otherwise.
     */
    @JvmStatic
    fun checkStrictPrivacy(onStrict: MNAction, onGeneral: MNAction) {
        if (Network.intermediate(true).isStrictPrivacy) onStrict.run() else onGeneral.run()
    }

    /**
     * Ends onboarding: its flows end and what the user entered is forgotten.
     */
    @JvmStatic
    fun clear() {
        networkRegistration.clear()
        navigator.clear()
        requestAccess.clear()
        userCredentials.clear()
    }
}
