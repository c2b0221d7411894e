/*
 * Shows the network search screen in Compose. The screen reads the query, results and searching
 * state from its model, which the current onboarding strategy creates. Each keystroke goes to the
 * model, and a tapped result is handed back to the model as well. The fragment keeps no state of
 * its own.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.compose.OnboardingLayout
import com.syrino.android.ui.fragments.compose.BaseExternalOnboardingComposeFragment

/**
 * The network search of the multi-tenant launch: a search field and the networks whose name
 * matches; picking one leads to its sign-in.
 */
class ExternalNetworkSearchFragment : BaseExternalOnboardingComposeFragment<ExternalNetworkSearchFragmentModel>(), DisableSpaceContext {

    /**
     * Created on first access from the current strategy; if the strategy returns some other model
     * type, the cast throws at that point.
     */
    override val viewModel: ExternalNetworkSearchFragmentModel by lazy {
        ExternalOnboarding.navigator.currentStrategy.createViewModel(this, ExternalOnboardingScreen.NETWORK_SEARCH) as ExternalNetworkSearchFragmentModel
    }

    @Composable
    override fun Body(paddingValues: PaddingValues) {
        val context = LocalContext.current
        OnboardingLayout(modifier = Modifier.padding(paddingValues)) {
            // The text field shows only what viewModel.query holds; onQueryChanged must store each
            // new value, or typed text would not appear.
            OutlinedTextField(
                value = viewModel.query.value,
                onValueChange = { viewModel.onQueryChanged(it) },
                label = { Text(context.getString(R.string.external_search_networks)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(MNTheme.spaces.spacing100))
            // The bar shows while a request for the latest query is outstanding; the model clears
            // the flag when the answer arrives, fails, or the query becomes empty.
            if (viewModel.searching.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            LazyColumn {
                // results is a snapshot state list, so each clear or addAll in the model
                // recomposes the list; rows are keyed by position.
                items(viewModel.results) { network ->
                    Text(
                        text = network.name,
                        style = MNTheme.typography.heading5.textStyle,
                        color = MNTheme.colors.titleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.onNetworkSelected(network) }
                            .padding(vertical = MNTheme.spaces.spacing200)
                    )
                }
            }
        }
    }
}
