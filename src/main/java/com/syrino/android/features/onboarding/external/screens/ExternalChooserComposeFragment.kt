package com.syrino.android.features.onboarding.external.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.compose.ChooserScreen
import com.syrino.android.ui.fragments.compose.BaseExternalOnboardingComposeFragment

/**
 * The first choice of the multi-tenant launch. Creating a network is not offered by this app, so
 * the chooser shows only signing in and finding a network.
 */
class ExternalChooserComposeFragment : BaseExternalOnboardingComposeFragment<ExternalChooserComposeFragmentModel>(), DisableSpaceContext {

    override val viewModel: ExternalChooserComposeFragmentModel by lazy {
        ExternalOnboarding.navigator.currentStrategy.createViewModel(this, ExternalOnboardingScreen.CHOOSER) as ExternalChooserComposeFragmentModel
    }

    @Composable
    override fun Body(paddingValues: PaddingValues) {
        ChooserScreen(
            onSignIn = { viewModel.onSignIn() },
            onSearch = { viewModel.onSearch() },
            onCreate = { },
            showCreateOption = false
        )
    }
}
