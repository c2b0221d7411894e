/*
 * Runs one of many small, unrelated actions, selected by kind, when invoked as an MNAction. The
 * class holds only that integer and is Serializable, so an instance keeps no view references. Most
 * kinds call a global navigator or helper: back navigation, profile navigation, onboarding
 * strategies, analytics events, app settings, a help page, or a camera permission request. Several
 * kinds have empty bodies and several pairs share the same effect, so only the integer a caller
 * passes tells them apart.
 */
package app.composer.listeners

import app.callbacks.PermissionCallback
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber
import java.io.Serializable

// Stateless actions shared across screens; kind selects the action.
class ComposerToolbarNavigationAction(
    private val kind: Int,
) : MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            // Kinds 0, 1, 9, 13, 15, 16 and 17 run nothing. ComposerToolbarClickHandler passes
            // kind 0 into checkAttachmentAssociatedToDraft.
            0 -> {}
            1 -> {}
            2 -> Timber.d("Default Success Handler Invoked")
            // A deep link is handled only when one is pending; null does nothing.
            3 -> DeepLinkManager.pendingDeepLink?.let { DeepLinkManager.handle(it) }
            4 -> LoadingDialog.close()
            5 -> Timber.d("Session Resolution Started")
            // Kinds 6 and 10 both call handleBackPressed.
            6 -> FragmentNavigator.handleBackPressed()
            7 -> {
                Timber.d("Entering Network (Completion)...")
                ExternalOnboarding.navigator.beginCompletion()
            }
            // Kind 7 starts completion directly through beginCompletion, while kind 8 requests the
            // COMPLETION strategy.
            8 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.COMPLETION)
            9 -> {}
            10 -> FragmentNavigator.handleBackPressed()
            // Kinds 11 and 18 both send NavigateToProfile.
            11 -> sendNavigationCommand(NavigateToProfile())
            // This kind starts a camera permission request and passes PermissionCallback(13) as
            // its callback.
            12 -> DevicePermissionHandler.handlePermission(
                PermissionCallback(13),
                DevicePermissionHandler.Permission.CAMERA,
            )
            13 -> {}
            14 -> AppUtil.launchAppSettings()
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> sendNavigationCommand(NavigateToProfile())
            19 -> ExternalServiceHelper.invite()
            // Kinds 20 and 26 send identical events, so analytics cannot tell them apart.
            20 -> LegacyAnalytics.sendEvent(
                "clicked member_funnel",
                "click",
                "member_funnel",
                "bundle_buy_crypto_wallet_form_internal_add-wallet-link",
            )
            21 -> LegacyAnalytics.sendEvent(
                "clicked add-wallet link on your-settings",
                "click",
                "button",
                "add-wallet",
            )
            22 -> LegacyAnalytics.sendEvent(
                "clicked disconnect wallet button on your-settings",
                "click",
                "button",
                "disconnect-button",
            )
            // Kind 23 opens the help page in a browser, while kind 27 passes the same link to
            // UrlUtil.handleUrl.
            23 -> AppUtil.launchBrowser(AppConfig.getHelpPageLink())
            24 -> InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION)
            25 -> InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.INTERNAL_GATES)
            26 -> LegacyAnalytics.sendEvent(
                "clicked member_funnel",
                "click",
                "member_funnel",
                "bundle_buy_crypto_wallet_form_internal_add-wallet-link",
            )
            27 -> UrlUtil.handleUrl(AppConfig.getHelpPageLink())
            // The loading dialog is closed only after the client's present call returns.
            28 -> {
                IntercomUtil.client.present()
                LoadingDialog.close()
            }
            else -> AppUtil.launchPlayStorePage("us.zoom.videomeetings")
        }
    }
}
