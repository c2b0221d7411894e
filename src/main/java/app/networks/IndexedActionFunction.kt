/*
 * Maps an integer code, fixed at construction, to one of many unrelated no-argument bodies, so one
 * class can serve as many callbacks and factories. Some codes do nothing, and some navigate back,
 * show a toast, log or refresh conversations and return Unit. Others build and return objects such
 * as buses, a coroutine scope, a Coil image loader or a Google sign-in client. Callers must pass
 * the right code and cast the Any? result themselves.
 */
package app.networks

import com.syrino.android.data.contracts.PageLoadResult
import app.ui.screens.ComposeCallbackLambda
import com.syrino.android.R
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.NavigationBus
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.resolveString
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.data.DraftChat
import com.syrino.android.features.onboarding.external.ExternalGoogleSignInHandler
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.OsUtil

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import kotlinx.coroutines.MainScope

import timber.log.Timber

/**
 * Shared no-argument callback; [action] selects which body runs.
 */
internal class IndexedActionFunction(private val action: Int) : () -> Any? {

    /**
     * Each call re-runs the selected body, so the object-building codes return a new instance
     * every time rather than a cached one.
     */
    override fun invoke(): Any? = when (action) {
        // Codes with empty braces evaluate to Unit and have no effect; the previews in this
        // package use codes 0 and 1 as do-nothing card actions.
        0 -> {}
        1 -> {}
        2 -> {}
        3 -> {
            FragmentNavigator.handleBackPressed()
            Unit
        }
        // Returns a Boolean read from the current network's feature flag at the moment of the
        // call.
        4 -> Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PAYMENT_MIGRATIONS_EMAIL_VERIFICATION)
        5 -> {
            ToastUtil.showSuccess(R.string.gif_autoplay_text)
            Unit
        }
        6 -> Timber.d("Successfully updated user Gif Autoplay toggle.")
        7 -> SettingsPrivateResponsesFragmentModel.Factory()
        8 -> {
            FragmentNavigator.handleBackPressed()
            Unit
        }
        9 -> 2
        10 -> {}
        11 -> NavigationBus()
        12 -> EventBus()
        13 -> MainScope()
        // Hardware bitmaps are disabled whenever AppConfig.enableBugReporter() returns true.
        14 -> ImageLoader.Builder(MBApplication.getContext())
            .allowHardware(!AppConfig.enableBugReporter())
            .components(
                ComponentRegistry.Builder().apply {
                    // Animated images use the platform decoder where available
                    if (OsUtil.isAndroidPOrAbove()) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    add(SvgDecoder.Factory())
                }.build()
            )
            .build()
        // True only when the app is in the foreground and the navigator currently has a fragment.
        15 -> MBApplication.isForeground && FragmentNavigator.hasCurrentFragment()
        16 -> {}
        17 -> {}
        18 -> {
            // Codes 18 to 21 each refresh conversations and differ only in which
            // ComposeCallbackLambda code receives the PageLoadResult, through an unchecked cast to
            // that function type.
            Conversations.refresh(ComposeCallbackLambda(7) as (PageLoadResult) -> Unit)
            Unit
        }
        19 -> {
            Conversations.refresh(ComposeCallbackLambda(10) as (PageLoadResult) -> Unit)
            Unit
        }
        20 -> {
            Conversations.refresh(ComposeCallbackLambda(9) as (PageLoadResult) -> Unit)
            Unit
        }
        21 -> {
            Conversations.refresh(ComposeCallbackLambda(8) as (PageLoadResult) -> Unit)
            Unit
        }
        22 -> {}
        23 -> {}
        24 -> ComposerBarComponent(ComposerBarModel(DraftChat()))
        25 -> {}
        26 -> {}
        27 -> {}
        28 -> MBApplication.getContext().resolveString(R.string.default_web_client_id)
        else -> {
            // Every code above 28, and any negative code, lands here. It builds a Google sign-in
            // client that requests the email and a server auth code for the configured web client
            // ID.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(ExternalGoogleSignInHandler.SERVER_WEB_CLIENT_ID)
                .requestEmail()
                .build()
            GoogleSignIn.getClient(MBApplication.getContext(), options)
        }
    }
}
