/*
 * Holds the network search's Compose state and runs the searches. Each query change starts a
 * request through NetworkPresenter. Answers are matched against latestQuery, so only the newest
 * query updates results and the searching flag. Picking a network stores it in AppSession and then
 * starts the network sign-in strategy.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * Finding a network to sign in to or join, by name.
 */
class ExternalNetworkSearchFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComposeFragmentModel<ExternalNetworkSearchFragmentModel>(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NETWORK_SEARCH

    val query = mutableStateOf("")
    val results = mutableStateListOf<NetworkData>()
    val searching = mutableStateOf(false)

    /** The query of the answer last shown; an answer to an older query is dropped. */
    private var latestQuery = ""

    fun onQueryChanged(text: String) {
        query.value = text
        // query keeps the raw text, but the search uses the trimmed text, so " abc " searches
        // "abc" and a query of only spaces counts as empty.
        search(text.trim())
    }

    private fun search(text: String) {
        // latestQuery is set before any request, so answers to earlier text are ignored from this
        // moment on.
        latestQuery = text
        // An empty query sends no request, empties the list and stops the progress bar; any answer
        // still pending is then stale.
        if (text.isEmpty()) {
            results.clear()
            searching.value = false
            return
        }
        searching.value = true
        NetworkPresenter.searchNetworks(handler, text, { networks ->
            if (text == latestQuery) {
                results.clear()
                results.addAll(networks)
                searching.value = false
            }
        }, { error ->
            Timber.w("Network search failed: ${error.message}")
            // On failure, the results already shown stay as they were; only the progress bar
            // stops.
            if (text == latestQuery) searching.value = false
        })
    }

    /**
     * The picked network becomes the one being joined, and its sign-in shows.
     */
    fun onNetworkSelected(network: NetworkData) {
        // The network is stored before the strategy begins, so it is already set when the sign-in
        // flow starts.
        AppSession.setIntermediateNetwork(Network.from(network))
        beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_IN)
    }
}
