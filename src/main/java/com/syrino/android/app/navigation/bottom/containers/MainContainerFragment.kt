package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.View
import app.dispatch8.SpaceManagementConsumer
import app.dispatch8.SpaceNavigationConsumer
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.FlexSpaceNavigationCommand
import com.syrino.android.app.navigation.commands.NavigateToDiscovery
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToMembersDirectory
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.app.navigation.commands.NavigateToFlexSpaceCollection
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToNetworkSettings
import com.syrino.android.app.navigation.commands.NavigateToPersonalSettings
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.settings.fragments.SettingsAppearanceFragment
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.app.navigation.commands.NavigateToTableOfContents
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.navigation.commands.PopToGlobalFeed
import com.syrino.android.app.navigation.commands.PopToNetworkRoot
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The main (home) tab of the main fragment. Besides holding the tab's stack, it brings the main tab
 * to the front for the space commands sent on the app's navigation bus that belong to it, and
 * carries out the ones that lead to a tab's root, for as long as the main fragment exists.
 */
class MainContainerFragment : TabContainerFragment()
{
    private val mainFragment: MainFragment?
        get() = parentFragment as? MainFragment

    /**
     * The root is the network's home destination: its feed.
     */
    override fun createRootFragment(): MBFragment = GlobalFeedFragment.create()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            MBApplication.navigationBus.subscribe().collect { handleCommand(it) }
        }
    }

    /**
     * Carries out [command]. Space commands that belong to the main tab bring it to the front first.
     */
    private suspend fun handleCommand(command: NavigationCommand)
    {
        Timber.d("Handling Navigation Command: ${command.javaClass.simpleName}")
        val main = mainFragment
        if (command is FlexSpaceNavigationCommand && command.shouldBeHandledByMainTab() && main != null)
        {
            main.viewModel.switchToMainTab()
        }
        when (command)
        {
            is PopToNetworkRoot -> resetToRoot(this, false, command.onSuccess)
            is PopToGlobalFeed  -> resetToRoot(this, false, command.onSuccess)
            is NavigateToProfile ->
            {
                if (main != null && (command.userId == null || command.userId == User.current().id))
                {
                    main.viewModel.switchToProfileTab()
                    (main.viewModel.getCurrentContainerFragment(main.childFragmentManager))?.popToRoot()
                    command.onSuccess()
                }
                else
                {
                    FragmentNavigator.showFragment(ProfileFragment.createForUser(command.userId!!))
                    command.onSuccess()
                }
            }
            // The network's events show on their own; a space's show at its events tab.
            is NavigateToEvents ->
            {
                showFragment(if (command.spaceId == Network.current().id) EventsFragment.create(Network.current(), command.listType)
                             else FlexSpaceFragment.createForSpace(command.spaceId, OwnableSpaceFeature.EVENTS, command.listType, null, null, null))
                command.onSuccess()
            }
            // A space opens at the feature asked for, once it is known (loaded again when asked).
            is NavigateToSpace ->
            {
                val open = SpaceNavigationConsumer({ command.onSuccess() }, { command.onFailure.accept(it) }, this, command.spaceFeature,
                    command.feedContentType, command.eventListType, command.memberListType, command.primaryId, command.secondaryId)
                if (command.forceRefresh) Space.refresh(this, command.spaceId, null, null, open, command.onFailure)
                else Space.getOrFetch(this, command.spaceId, null, null, open, command.onFailure)
            }
            // A space's feed, members and discovery are its tabs; the network's feed is this tab's root.
            is NavigateToFeed ->
                if (command.spaceId == Network.current().id) resetToRoot(this, false, command.onSuccess)
                else Space.getOrFetch(this, command.spaceId, command.inviteToken, command.referralToken,
                                      openSpace(command, OwnableSpaceFeature.FEED, command.contentType), command.onFailure)
            // The network's members show in the people explorer; a space's at its members tab.
            is NavigateToMembersDirectory ->
                if (command.spaceId == Network.current().id)
                {
                    FragmentNavigator.showFragment(PeopleExplorerListFragment.newInstance(command.spaceId))
                    command.onSuccess()
                }
                else Space.getOrFetch(this, command.spaceId, null, null, openSpace(command, OwnableSpaceFeature.MEMBER_LIST, memberListType = command.listType), command.onFailure)
            is NavigateToDiscovery -> Space.getOrFetch(this, command.spaceId, null, null, openSpace(command, OwnableSpaceFeature.DISCOVERY), command.onFailure)
            is NavigateToSpaceManagementSettings ->
                FlexSpace.getOrFetch(this, command.spaceId, null, null, SpaceManagementConsumer(command, 0), SpaceManagementConsumer(command, 1))
            // The course's space is loaded first; the table of contents reads it.
            is NavigateToTableOfContents -> FlexSpace.getOrFetch(this, command.spaceId, null, null, MNConsumer {
                showFragment(TableOfContentsFragment.create(command.spaceId))
                command.onSuccess()
            }, command.onFailure)
            // The collection is one of the network's, found by its id.
            is NavigateToFlexSpaceCollection -> Network.current().flexSpaceCollections.firstOrNull { it.id == command.collectionId }?.let {
                showFragment(FlexSpaceCollectionFragment.create(FlexSpaceCollection(it)))
                command.onSuccess()
            } ?: command.onFailure.accept(CommandError.genericError())
            // The member's account in the network and their own settings (the appearance of the app).
            is NavigateToNetworkSettings -> { FragmentNavigator.showFragment(SettingsAccountFragment()); command.onSuccess() }
            is NavigateToPersonalSettings -> { FragmentNavigator.showFragment(SettingsAppearanceFragment()); command.onSuccess() }
            // The other commands are carried out by the screens they lead to (the chat list takes
            // NavigateToChat, for example).
            else -> Unit
        }
    }

    /** What opens a loaded space at [feature]'s tab and reports to [command]. */
    private fun openSpace(command: NavigationCommand, feature: OwnableSpaceFeature, feedContentType: String? = null,
                          memberListType: SpaceMembersFragment.MemberListType? = null) =
        SpaceNavigationConsumer({ command.onSuccess() }, { command.onFailure.accept(it) }, this, feature, feedContentType, null, memberListType, null, null)

    /**
     * Empties the tab back to its root and reports [onComplete]. With [refresh] the root is created
     * anew; [handler] is what loading the new root is bound to.
     */
    fun resetToRoot(handler: SubscriptionHandler, refresh: Boolean, onComplete: () -> Unit)
    {
        Timber.d("Resetting the main tab to its root (refresh: $refresh) for ${handler.javaClass.simpleName}")
        if (refresh)
        {
            replaceRoot(createRootFragment())
        }
        else
        {
            popToRoot()
        }
        onComplete()
    }

    /**
     * Shows the flex space collection [collectionId] as the tab's destination, from the tab's root,
     * and reports [onComplete] once it shows.
     */
    fun navigateToCollection(collectionId: Long, onComplete: () -> Unit)
    {
        popToRoot()
        MBApplication.navigationBus.send(NavigateToFlexSpaceCollection(collectionId, onComplete), lifecycleScope)
    }

    /**
     * Shows the tab's own destination, its root, and reports [onComplete].
     */
    fun navigateToDefault(onComplete: () -> Unit)
    {
        resetToRoot(this, false, onComplete)
    }

    // The state the review prompt of the main tab waits on

    companion object
    {
        /** The kind of posts each space's feed shows next, by space id, as the navigation to it asked. */
        private val feedContentTypes = HashMap<Long, String?>()

        @JvmStatic
        fun setFeedContentType(space: OwnableSpace, feedContentType: String?)
        {
            feedContentTypes[space.id] = feedContentType
        }

        /**
         * Whether something is open over the main tab (a popup screen), which the member finishes
         * first: no review is asked for meanwhile.
         */
        @JvmStatic
        fun checkStatus(): Boolean = FullScreenContainerDialog.isShowing()
    }
}
