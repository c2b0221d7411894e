package com.syrino.android.features.drawer.pages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dispatch3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.NavigationBus
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.drawer.components.globalfeature.GlobalFeatureState
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.indicators.api.IndicatorsRepository
import drawer.pages.compose.DrawerActionLambda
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

    init
    {
        // The drawer is built again whenever the activity indicators change.
        DrawerActionLambda(this, 1)()
    }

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
            globalFeatures = network.features.filter { it.isEnabled }.sortedBy { it.position }.mapNotNull(::globalFeature) + listOf(
                // The network's details, the member's account in it and their own settings.
                GlobalFeatureState("NETWORK_DETAILS", MNString.fromStringRes(R.string.shell_drawer_about), false, DrawerActionLambda(this, 3)),
                GlobalFeatureState("NETWORK_SETTINGS", MNString.fromStringRes(R.string.account), false, DrawerActionLambda(this, 5)),
                GlobalFeatureState("PERSONAL_SETTINGS", MNString.fromStringRes(R.string.title_settings_appearance), false, DrawerActionLambda(this, 6))
            )
        )
    }

    /**
     * The drawer item of [feature], opened by the drawer's dispatcher of its kind; null for a kind
     * the drawer does not list.
     */
    private fun globalFeature(feature: Feature<*>): GlobalFeatureState?
    {
        val kind = when (feature)
        {
            is Feed<*>       -> 20
            is Event<*>      -> 19
            is Discovery<*>  -> 17
            is MemberList<*> -> 21
            else             -> return null
        }
        val key = feature.toOwnableSpaceFeature()?.name ?: return null
        return GlobalFeatureState(key, feature.name, key == selectedItem) {
            selectedItem = key
            refresh()
            ActionDispatcher(this, feature, kind).invoke()
        }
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
        if (selectedItem != feature.name)
        {
            selectedItem = feature.name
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
