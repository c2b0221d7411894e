/*
 * Draws the launch screen in Compose. The logo is hidden on the first frame and fades in through a
 * launched effect, and a tap on the logo toggles the appearance choice. Each resume asks the model
 * to begin, passing a step that waits SPLASH_DURATION_MS and then calls continueAfterDelay. The
 * model uses that step only in the multi-tenant launch, runs begin once, and ignores the delayed
 * call if the flow has moved on.
 */
package com.syrino.android.features.onboarding.external.screens

import app.onboarding2.SplashScreenContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.ui.fragments.compose.BaseExternalOnboardingComposeFragment

/**
 * The launch screen: the logo fades in while the app boots. Tapping the logo shows the choice of
 * appearance.
 */
class ExternalSplashComposeFragment : BaseExternalOnboardingComposeFragment<ExternalSplashComposeFragmentModel>(), DisableSpaceContext {

    override val viewModel: ExternalSplashComposeFragmentModel by lazy {
        // Built on first access from whichever strategy is current then, and cast; any other model
        // type throws.
        ExternalOnboarding.navigator.currentStrategy.createViewModel(this, ExternalOnboardingScreen.SPLASH) as ExternalSplashComposeFragmentModel
    }

    /**
     * Starts false so that setting it to true after the first frame animates the logo in.
     */
    private val logoVisible = mutableStateOf(false)
    private val themeVisible = mutableStateOf(false)

    /**
     * The tap lambda flips themeVisible, so taps alternate: hidden, shown, hidden.
     */
    private val content = SplashScreenContent(logoVisible, { themeVisible.value = !themeVisible.value }, themeVisible)

    @Composable
    override fun Body(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MNTheme.colors.background)
                .padding(paddingValues)
        ) {
            with(content) { Content() }
        }
        // Keyed on Unit, so it runs once when Body enters composition, not on each recomposition.
        LaunchedEffect(Unit) { logoVisible.value = true }
    }

    override fun onResume() {
        super.onResume()
        // In the multi-tenant launch this means 1500 ms after the first resume, continueAfterDelay
        // moves forward only if the splash is still the current screen.
        viewModel.begin { runWithDelay(SPLASH_DURATION_MS) { viewModel.continueAfterDelay() } }
    }

    companion object {
        /** How long the multi-tenant launch shows the splash. */
        const val SPLASH_DURATION_MS = 1500L
    }
}
