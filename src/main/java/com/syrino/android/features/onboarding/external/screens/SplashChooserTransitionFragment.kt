/*
 * Shows the logo on the first frame and fades it out, bridging the splash and the chooser. It
 * reuses the splash model class, created for SPLASH_CHOOSER_TRANSITION, so begin runs once and
 * continueAfterDelay checks against this screen. Each resume schedules the forward step after
 * TRANSITION_DURATION_MS; the model uses it only in the multi-tenant launch.
 */
package com.syrino.android.features.onboarding.external.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.ui.fragments.compose.BaseExternalOnboardingComposeFragment

/**
 * Between the splash and the chooser of the multi-tenant launch: the logo fades out, then the
 * chooser shows.
 */
class SplashChooserTransitionFragment : BaseExternalOnboardingComposeFragment<ExternalSplashComposeFragmentModel>(), DisableSpaceContext {

    override val viewModel: ExternalSplashComposeFragmentModel by lazy {
        // Because the model is created for this screen, its screen value is
        // SPLASH_CHOOSER_TRANSITION, and a late delayed call made after the flow has left this
        // screen does nothing.
        ExternalOnboarding.navigator.currentStrategy.createViewModel(this, ExternalOnboardingScreen.SPLASH_CHOOSER_TRANSITION) as ExternalSplashComposeFragmentModel
    }

    /**
     * Starts true so the logo is on screen at once; the launched effect then hides it.
     */
    private val logoVisible = mutableStateOf(true)

    @Composable
    override fun Body(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MNTheme.colors.background)
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Only the exit is animated, as fadeOut, because the logo starts visible and never
            // comes back.
            AnimatedVisibility(visible = logoVisible.value, exit = fadeOut()) {
                // Decorative, so a null contentDescription keeps accessibility services from
                // announcing it.
                Image(painter = painterResource(R.drawable.ic_logo_small), contentDescription = null, modifier = Modifier.size(96.dp))
            }
        }
        // Runs once per entry into composition, starting the fade right after the first frame.
        LaunchedEffect(Unit) { logoVisible.value = false }
    }

    override fun onResume() {
        super.onResume()
        // For example, in the multi-tenant launch the chooser is requested 600 ms after the first
        // resume, if this screen is still current.
        viewModel.begin { runWithDelay(TRANSITION_DURATION_MS) { viewModel.continueAfterDelay() } }
    }

    companion object {
        /**
         * Shorter than the splash's 1500 ms, so the fade and the wait end quickly.
         */
        const val TRANSITION_DURATION_MS = 600L
    }
}
