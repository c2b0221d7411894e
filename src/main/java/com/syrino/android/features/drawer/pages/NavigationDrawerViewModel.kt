package com.syrino.android.features.drawer.pages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.NavigationBus
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.drawer.components.globalfeature.GlobalFeatureState
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.indicators.api.IndicatorsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The navigation drawer of the main screen: builds what it shows from the current network and sends
 * the navigation commands its items stand for.
 *
 * @param userProvider    gives the current user
 * @param networkProvider gives the current network
 */
class NavigationDrawerViewModel(
    private val userProvider: () -> Any,
    private val networkProvider: () -> Any,
    private val flexSpaceRepository: FlexSpace.Companion,
    private val indicatorsRepository: IndicatorsRepository,
    private val navigationBus: NavigationBus
) : ViewModel()
{
    var drawerState: NavigationDrawerState by mutableStateOf(NavigationDrawerState())
        private set

    /**
     * What the drawer asks of the screen around it; null when nothing is pending.
     */
    val sideEffect = MutableStateFlow<SideEffect?>(null)

    /**
     * The key of the drawer item whose destination shows, if any.
     */
    private var selectedItem: String? = null

    /**
     * Builds the drawer again from the current network.
     */
    fun refresh()
    {
        val network = networkProvider() as Network
        drawerState = NavigationDrawerState(
            networkName = MNString.fromString(network.name),
            networkAvatarUrl = network.avatarUrl,
            // Switching networks is not supported on single tenant builds (see App.switchToNetwork).
            isNetworkSwitchEnabled = false,
            switchNetworkIndicatorCount = indicatorsRepository.networkSwitcherIndicatorCount,
            globalFeatures = listOf(
                globalFeature(FEED, R.string.shell_drawer_feed) {
                    NavigateToFeed(network.id, onSuccess = { onActionComplete(this) })
                },
                globalFeature(EVENTS, R.string.shell_drawer_events) {
                    NavigateToEvents(network.id, onSuccess = { onActionComplete(this) })
                }
            )
        )
    }

    private fun globalFeature(key: String, name: Int, command: () -> NavigationCommand) =
        GlobalFeatureState(key, MNString.fromStringRes(name), key == selectedItem) {
            selectedItem = key
            refresh()
            navigate(command())
        }

    /**
     * Sends [command] on the navigation bus.
     */
    fun navigate(command: NavigationCommand)
    {
        viewModelScope.launch { navigationBus.send(command) }
    }

    /**
     * The global screen of [feature] has come to the front: its drawer item, when it has one, is
     * selected; a feature without an item leaves none selected.
     */
    fun onGlobalFeatureResumed(feature: OwnableSpaceFeature)
    {
        val key = when (feature)
        {
            OwnableSpaceFeature.FEED   -> FEED
            OwnableSpaceFeature.EVENTS -> EVENTS
            else                       -> null
        }
        if (selectedItem != key)
        {
            selectedItem = key
            refresh()
        }
    }

    /**
     * A screen that belongs to no drawer item has come to the front: no item is selected any more.
     */
    fun onPaused()
    {
        if (selectedItem != null)
        {
            selectedItem = null
            refresh()
        }
    }

    companion object
    {
        private const val FEED = "feed"
        private const val EVENTS = "events"

        /**
         * A drawer item's destination shows: the drawer closes.
         */
        @JvmStatic
        fun onActionComplete(viewModel: NavigationDrawerViewModel)
        {
            viewModel.sideEffect.value = SideEffect.CloseTheDrawer { }
        }
    }

    /**
     * Creates the view model with the given sources; the companion creates it with the app's own.
     */
    class Factory(
        private val userProvider: () -> Any,
        private val networkProvider: () -> Any,
        private val flexSpaceRepository: FlexSpace.Companion,
        private val indicatorsRepository: IndicatorsRepository,
        private val navigationBus: NavigationBus
    ) : ViewModelProvider.Factory
    {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NavigationDrawerViewModel(userProvider, networkProvider, flexSpaceRepository, indicatorsRepository,
                                      navigationBus) as T

        companion object : ViewModelProvider.Factory by Factory(
            { User.current() },
            { Network.current() },
            FlexSpace,
            IndicatorsRepository,
            MBApplication.navigationBus
        )
    }
}
