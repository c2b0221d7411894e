/*
 * Shows a space's events as a tabbed screen with one EventsList child per list type. The space
 * comes from the "space" argument and falls back to Network.current(); create packs it into the
 * arguments along with the starting tab. onSetupParent registers the tabs in a fixed order and
 * switches to the requested one. onPopulateParent builds the title bar. For Network spaces, the
 * go-live icon is checked again on every event-bus emission. onResume records this screen as the
 * sticky destination, but only when the space is the current network.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.SpaceContext
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.data.constants.EventListType
import com.syrino.android.contexts.collectOnLifecycle
import com.syrino.android.extensions.eventBus
import com.syrino.android.extensions.isCurrentNetwork
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.drawer.constants.ShowDrawerButton
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.globalcreation.CreationDrawer
import com.syrino.android.features.globalcreation.GlobalCreationManager
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import java.io.Serializable
import java.util.LinkedHashMap

@FeedNavigation
@ShowDrawerButton
class EventsFragment : LegacyBaseTabbedParentFragment(), SpaceContext
{
    // Lazy, so the arguments are read on first use, after create has set them.
    private val space: OwnableSpace by lazy { getArgumentSafe<OwnableSpace>("space", Network.current()) }

    override fun getPrimarySpaceContext(): OwnableSpace
    {
        return this.space
    }

    // The tab is keyed by the type string itself, which lets switchToChild(type) find it; the
    // child list gets the same type to pick its fetch route.
    private fun addTab(type: String)
    {
        registerTab(
            type,
            resolveString(EventListType.getDisplayString(type)),
            EventsList.create(type, space)
        )
    }

    private fun updateGoLiveButton()
    {
        // Only Network spaces have a title bar (see showTitle), so other spaces never get a
        // go-live icon.
        if (!showTitle()) return

        // This method runs again on each event-bus emission, so the icon is added or removed as
        // canCurrentUserGoLive changes.
        if (space.canCurrentUserGoLive)
        {
            val userMenuDebouncer = MNDebouncer()
            setTitleSecondaryRightIcon(R.drawable.ic_broadcast_36dp, userMenuDebouncer.debouncedAction {
                CreationDrawer.goLive(this, context, space)
            })
        }
        else
        {
            removeTitleSecondaryRightItem()
        }
    }

    override fun onPopulateParent()
    {
        // The current network titles the screen with its event feature's configured name; any
        // other space gets a formatted title containing its name.
        val title = if (space.isCurrentNetwork())
        {
            space.eventFeature.name.get(this)
        }
        else
        {
            resolveString(R.string.event_title_fmt, space.name)
        }
        setTitle(title)

        val userMenuDebouncer = MNDebouncer()
        setTitleRightIcon(R.drawable.ic_add_36dp, userMenuDebouncer.debouncedAction {
            CreationDrawer.newEvent(this, space)
        })

        updateGoLiveButton()
    }

    override fun showTitle(): Boolean
    {
        return space is Network
    }

    override fun onResume()
    {
        super.onResume()
        // For any other space, drawer selection, the sticky destination and floating-button setup
        // are all skipped.
        if (!space.isCurrentNetwork()) return

        getNavigationDrawerViewModel()?.onGlobalFeatureResumed(OwnableSpaceFeature.EVENTS)

        // Stores the current network's events feature, serialized to JSON, under the sticky
        // navigation key.
        SharedPrefUtil.putString(
            SharedPrefsConfig.getStickyNavigationDestinationKey(),
            JsonConverter.serializeStickyNavigationDestination(
                StickyNavigationDestination.createForGlobalFeature(Network.current().eventFeature)
            )
        )

        GlobalCreationManager.initializeFloatingActionButton(this, floatingActionButtonModel)
    }

    override fun onSetupParent(onComplete: MNAction)
    {
        addTab("upcoming")

        // The flag is read from Network.current(), not from the space being shown.
        if (Network.current().isFeatureFlagEnabled(FeatureFlag.LOCATION))
        {
            // add nearby if location feature is enabled
            addTab("nearby")
        }

        addTab("past")
        addTab("yours")

        // With no "tab" argument, the screen opens on "upcoming".
        switchToChild(getArgumentSafe("tab", "upcoming"))
        MNCallback.safeInvoke(onComplete)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    )
    {
        super.onViewCreated(view, savedInstanceState)
        if (!showTitle()) return

        // Non-Network spaces return before this point and never subscribe, since they have no
        // title bar to update.
        collectOnLifecycle(eventBus.subscribe(), Lifecycle.State.CREATED) {
            updateGoLiveButton()
        }
    }

    init
    {
        // The button component is built around the inherited model when the fragment is
        // constructed; onResume later passes the same model to GlobalCreationManager.
        FloatingActionButtonComponent(floatingActionButtonModel)
    }

    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun create(space: OwnableSpace = Network.current(), tab: String? = "upcoming"): EventsFragment
        {
            val fragment = EventsFragment()
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map["space"] = space
            // A null tab is stored as "upcoming".
            map["tab"] = tab ?: "upcoming"
            for ((key, value) in map)
            {
                // Each value is cast to Serializable, so a space that is not Serializable throws
                // ClassCastException here.
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
