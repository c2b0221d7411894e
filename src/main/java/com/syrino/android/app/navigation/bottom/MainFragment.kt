/*
 * Hosts the app's main screen: a Compose pager of main pages with bottom tabs, driven by
 * MainFragmentModel, plus a drawer whose view model is shared at activity scope, a live gallery
 * card and a welcome checklist card. onViewCreated wires everything up: avatar preloads, drawer
 * side effects, the first tab from the arguments, the back key, the privacy popup, keyboard-driven
 * tab visibility, broadcast, event-bus and realtime subscriptions, and fetches of online live
 * spaces. Each change to an input of card visibility recomputes it from network settings and local
 * flags, and Screen reads the result from the view model. onResume registers the fragment with
 * FragmentNavigator and onPause unregisters it, and onResume also serves one pending tab load from
 * the companion flags.
 */
package com.syrino.android.app.navigation.bottom

import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.screens.MainScreen
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.DatadogTracker
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.navigation.DisableToastContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.realtime.Realtime
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.app.utils.AuthUtil
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.collectLatestOnLifecycle
import com.syrino.android.contexts.collectOnLifecycle
import com.syrino.android.data.models.User
import com.syrino.android.extensions.eventBus
import com.syrino.android.features.bottomtabs.api.ChatNavigation
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.bottomtabs.api.NotificationNavigation
import com.syrino.android.features.bottomtabs.api.ProfileNavigation
import com.syrino.android.features.bottomtabs.api.SearchNavigation
import com.syrino.android.features.chat.api.TogglePrivateChatHandler
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.content.posts.ContentController
import app.consumers.ActionRouter
import drawer.pages.compose.DrawerActionLambda
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveGalleryModel
import com.syrino.android.features.live.realtime.GlobalLiveActivityEvent
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.welcomechecklist.components.WelcomeChecklistComposite
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.compose.BaseComposeFragment
import com.syrino.android.ui.utils.KeyboardHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.StringRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainFragment : BaseComposeFragment<MainFragmentModel>(), DisableSpaceContext,
    ChildScrollNotifier {

    /**
     * Set to true at the end of the first onResume and never reset, so it tells outside readers
     * whether this instance has ever been resumed.
     */
    var hasResumedOnce = false
        private set
    /**
     * Each write, even of the same value, recomputes live gallery visibility, so callers only need
     * to set the flag.
     */
    private var flexSpaceConversationVisible = false
        set(value) {
            field = value
            updateLiveGalleryVisibility()
        }
    private var flexSpaceCommentedPageVisible = false
        set(value) {
            field = value
            updateLiveGalleryVisibility()
        }
    /**
     * Holds the drawer side-effect collection launched in onViewCreated; that job runs in the view
     * lifecycle scope, so it stops when the view is destroyed.
     */
    private var sideEffectJob: Job? = null

    /**
     * Fragment-scoped view model, created lazily on first access through the viewModel override.
     */
    private val viewModelLazy: kotlin.Lazy<MainFragmentModel> = viewModels()
    override val viewModel: MainFragmentModel
        get() = viewModelLazy.value

    /**
     * Activity-scoped, so the drawer state passed to MainScreen is shared with anything else in
     * the activity that uses this view model.
     */
    private val navigationDrawerViewModelLazy: kotlin.Lazy<NavigationDrawerViewModel> =
        activityViewModels { NavigationDrawerViewModel.Factory }

    /**
     * Created once per fragment instance and kept across view recreations; whether it is shown is
     * decided by viewModel.showLiveGallery, not by removing it.
     */
    private val liveGalleryComponent = GlobalLiveGalleryComponent(GlobalLiveGalleryModel()).apply {
        withTopPaddingRes(R.dimen.content_padding)
    }

    /**
     * The completion listener is attached at construction, so completion is tracked for as long as
     * this instance lives.
     */
    private val welcomeChecklist = WelcomeChecklistComposite.create().also {
        it.model.setOnChecklistCompleteListener {
            Analytics.track(Analytics.HOME_PAGE_SETUP_COMPLETE)
        }
    }

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        val coroutineScope = rememberCoroutineScope()

        // A pending scroll is consumed once: the animated scroll is launched and the field is
        // cleared in the same composition, so later recompositions do not relaunch it. For
        // example, a pending tab whose ordinal is 1 animates the pager to page 1, which relies on
        // pager pages following the MainTabs order.
        viewModel.pendingMainTabScroll?.let {
            coroutineScope.launch {
                viewModel.pagerState.animateScrollToPage(it.ordinal)
            }
            viewModel.pendingMainTabScroll = null
        }

        // Page swiping is turned off while a child reports that it is consuming touches (see
        // onChildScrollStateChanged), so a child's own horizontal scrolling does not move the
        // pager.
        MainScreen(
            drawerState = navigationDrawerViewModelLazy.value.drawerState,
            pagerState = viewModel.pagerState,
            bottomTabsPagerState = viewModel.bottomTabsPagerState,
            bottomTabs = viewModel.bottomTabs,
            onMainTab = { withIcon -> viewModel.updateMainTab(withIcon) },
            onNotificationTab = { hasUnreadNotifications ->
                viewModel.updateNotificationTab(hasUnreadNotifications)
            },
            showWelcomeChecklist = viewModel.showWelcomeChecklist,
            welcomeChecklist = welcomeChecklist,
            showLiveGallery = viewModel.showLiveGallery,
            liveGalleryComponent = liveGalleryComponent,
            contentFragmentManager = childFragmentManager,
            showBottomTabs = viewModel.showBottomTabs,
            isPageSwipeEnabled = !viewModel.isChildConsumingTouches
        )
    }

    ////////////////////////////////////////
    /////    Override Fragment Logic   /////
    ////////////////////////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Warms the image cache with the network avatar and both forms of the member's avatar,
        // before any tab needs them.
        RemoteAsset.preloadImage(Network.current().avatarUrl.get(viewContext))
        RemoteAsset.preloadImage(User.current().avatarUrl)
        RemoteAsset.preloadImage(User.current().greyscaleAvatarUrl)

        val drawerViewModel = navigationDrawerViewModelLazy.value

        // The drawer is refreshed before its side effects are collected; each effect first brings
        // the main content back into view.
        drawerViewModel.refresh()
        sideEffectJob = drawerViewModel.sideEffect.onEach { effect ->
            showMainContent()
            // The drawer closes before what it asks for shows; the network's details show in its about popup.
            when (effect)
            {
                is SideEffect.CloseTheDrawer -> effect.onClosed()
                is SideEffect.ShowNetworkDetailsDialog -> ContentController.selectNetworkInfo().withDismissListener { effect.onDismiss() }.go()
                else -> Unit
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Any update to the member's data recomputes live gallery visibility; onDestroy clears
        // these listeners.
        User.current().addDataUpdatedEventListener {
            updateLiveGalleryVisibility()
        }

        // Switch tab based on the target argument
        val target: TabTarget? = getArgumentSafe(TAB_TARGET, null)
        // The target is read from the arguments put in by create; a missing target falls back to
        // the main tab, the same as MAIN_FEED.
        when (target) {
            TabTarget.MAIN_FEED -> switchToMainTab()
            TabTarget.CONVERSATIONS -> switchToConversationsTab()
            TabTarget.PROFILE -> switchToProfileTab()
            TabTarget.SEARCH -> switchToSearchTab()
            TabTarget.NOTIFICATION -> switchToNotificationTab()
            null -> switchToMainTab()
        }

        // The root view must take focus for its key listener to receive the back key.
        with(view) {
            isFocusableInTouchMode = true
            requestFocus()
            // Consumes only the release of the back key and only when a pop happened; the key
            // press itself and an unhandled back return false, so they go on to the default
            // handling.
            setOnKeyListener { _, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_UP
                    && handleBackPressed()
            }
        }

        AppUtil.hideKeyboard()
        // The popup is shown only when the member has not accepted the privacy policy and no
        // instance of it is showing yet, so repeated view creation does not stack copies.
        if (!User.current().hasAcceptedPrivacyPolicy() &&
            !FragmentNavigator.isShowingFragment(StrictPrivacyPopup::class.java)
        ) {
            FragmentNavigator.showFragment(StrictPrivacyPopup.create(2)) { }
        }

        // Bottom tabs hide while the keyboard is visible and come back when it closes.
        KeyboardHandler.bindKeyboardListener(view, this) { isKeyboardVisible ->
            viewModel.setShowBottomTabs(!isKeyboardVisible)
        }

        // A network refresh re-renders the tabs and forces the current child to update its view
        // before running the drawer action.
        addBroadcastObserver("event:data:network_refresh") { rerenderBottomTabs(true); DrawerActionLambda(drawerViewModel, 13)() }
        addBroadcastObserver("event:data:feed_update") { updateWelcomeChecklistVisibility() }

        // Toggling private chat changes the tabs, so they are re-rendered with a forced child
        // refresh.
        TogglePrivateChatHandler().subscribeToEvent(this) { rerenderBottomTabs(true) }
        // Live sessions going on and off the air reach the gallery through the member's channel,
        // and the activity on posts reaches their cards.
        Realtime.addUserEvent(liveActivityEvent)
        // Both events are companion-level instances shared by every MainFragment; connection
        // happens only when not already connected, using the current auth and member id.
        Realtime.addUserEvent(userActivityEvent)
        if (!Realtime.isConnected) Realtime.connect(AuthUtil.getUserAuth(), User.current().id)

        DatadogTracker.configureAndEnableRUM(Network.current())

        /*
        Observe new events for UI updates.
         */
        collectOnLifecycle(
            eventBus.subscribe()
        ) { rerenderBottomTabs(true) }

        // The checklist card shows at once for the network as loaded. Collects from CREATED, so
        // checklist updates continue while the fragment is stopped.
        updateWelcomeChecklistVisibility()
        // Runs only when a current network exists and it asks for the welcome checklist.
        if (Network.hasCurrent() && Network.current().shouldShowWelcomeChecklist) ActionRouter(Network.current(), this, 28).run()
        collectOnLifecycle(
            eventBus.subscribe(),
            Lifecycle.State.CREATED) { updateWelcomeChecklistVisibility() }

        // Any change of the current space recomputes the gallery, since a space shown in
        // picture-in-picture hides it.
        collectOnLifecycle(
            Spaces.getCurrentSpace()) { updateLiveGalleryVisibility() }

        if (Network.hasCurrent()) {
            val network = Network.current()
            // The gallery shows once a session is on the air (the list was empty when it was set).
            network.onlineLiveSpaces.addOnItemAddedHandler { updateLiveGalleryVisibility() }
            // Online live spaces are fetched now and again after ONLINE_LIVE_SPACES_FETCH_DELAY_MS
            // (2000 ms), each time on behalf of this fragment.
            network.onlineLiveSpaces.fetch(this)

            AppUtil.runAfterDelay(
                ONLINE_LIVE_SPACES_FETCH_DELAY_MS,
                { network.onlineLiveSpaces.fetch(this) }
            )
        }

        // Collects only the latest unread count and re-renders the tab views without refreshing
        // the current child.
        collectLatestOnLifecycle(
            IntercomUtil.unreadConversationCount) { rerenderBottomTabs(false) }
    }

    override fun onResume() {
        super.onResume()
        // Registration pairs with the unregister in onPause, so FragmentNavigator only holds this
        // fragment while it is resumed.
        FragmentNavigator.registerMainFragment(this)
        viewModel.setShowBottomTabs(true)

        // Without a current network, only registration and showing the bottom tabs happen; the tab
        // loads, drawer and pending UI actions are all skipped.
        if (!Network.hasCurrent()) {
            return
        }

        ExternalOnboarding.clear()

        // Re-render the bottom tab views
        rerenderBottomTabs(false)

        MBApplication.getMainActivity().enableDrawer()

        // Only the first true flag is served per resume: if both mainContainerNeedsToLoad and
        // profileNeedsToLoad are true, the main tab loads and its flag resets, while the profile
        // flag stays true and is served on a later resume. Cached UI actions run only when no flag
        // is set.
        when {
            mainContainerNeedsToLoad -> {
                mainContainerNeedsToLoad = false
                switchToMainTab()
            }
            notificationsContainerNeedsToLoad -> {
                notificationsContainerNeedsToLoad = false
                switchToNotificationTab()
            }
            profileNeedsToLoad -> {
                profileNeedsToLoad = false
                switchToProfileTab()
            }
            FragmentNavigator.hasMainFragmentUIActions() -> {
                FragmentNavigator.resumeCachedMainFragmentUIActions()
            }
        }

        // Tells the fragment FragmentNavigator reports as current that the main fragment resumed,
        // after any tab switch above has been launched.
        FragmentNavigator.getCurrentFragment()?.onMainFragmentResume()
        hasResumedOnce = true
    }

    override fun onUpdateFragmentView(intent: Intent) {
        super.onUpdateFragmentView(intent)
        // Shows the bottom tabs again only while this fragment is visible, per isViewAvailable.
        if (isViewAvailable()) {
            viewModel.setShowBottomTabs(true)
        }
    }

    override fun onChildScrollStateChanged(isChildConsumingTouches: Boolean) {
        viewModel.onChildConsumingTouchesChanged(isChildConsumingTouches)
    }

    override fun onPause() {
        FragmentNavigator.unregisterMainFragment()
        // Tabs are hidden and the fragment unregistered before super.onPause, mirroring onResume.
        viewModel.setShowBottomTabs(false)
        super.onPause()
    }

    override fun onDestroy() {
        User.current().clearDataUpdatedEventListeners()
        super.onDestroy()
    }

    /**
     * Visibility stands in for view availability here, so a created but hidden view counts as
     * unavailable.
     */
    override fun isViewAvailable(): Boolean {
        return isVisible
    }

    fun handleShowChatToast(conversation: Conversation) {
        val user = User.current()
        // No toast while toasting is disabled, for the open or a live space chat, a muted
        // conversation, the member's own last message or a blacklisted sender.
        if (DisableToastContext.isToastingDisabled()
            || conversation.isConversationActive
            || conversation.isLiveSpaceChat
            || conversation.isMuted()
            || conversation.lastMessage.isCurrentUser
            || user.hasBlacklistedMember(conversation.lastMessage.user.id)) {
            return
        }

        // All-member flex space chats are also checked against the member's per-conversation mute
        // and space notification settings, both keyed by the conversation id.
        if (conversation.isFlexSpaceAllMemberChat) {
            if (user.hasMutedSpaceChatConversation(conversation.id)) {
                return
            }

            if (user.hasDisabledNotificationsForSpace(conversation.id)) {
                return
            }
        }

        ToastUtil.showChatToast(conversation)
    }

    fun switchToMainTab() {
        // Tab switches run in the fragment's lifecycleScope, so a switch requested after the
        // fragment is destroyed does not run.
        lifecycleScope.launch { viewModel.switchTabTo(viewModel.mainTab) }
    }

    fun switchToConversationsTab() {
        lifecycleScope.launch { viewModel.switchTabTo(viewModel.chatTab) }
    }

    fun switchToProfileTab() {
        lifecycleScope.launch { viewModel.switchTabTo(viewModel.profileTab) }
    }

    fun switchToSearchTab() {
        lifecycleScope.launch { viewModel.switchTabTo(viewModel.searchTab) }
    }

    fun switchToNotificationTab() {
        lifecycleScope.launch { viewModel.switchTabTo(viewModel.notificationsTab) }
    }

    fun handleShowChildFragment(fragment: MBFragment) {
        // Returns without changes when this fragment is not resumed, or when the current child is
        // resumed and the given fragment is already added; otherwise the current child, if any, is
        // paused and the given fragment resumed.
        lifecycleScope.launch {
            val currentFragment = currentChildFragment
            if (currentFragment != null
                && currentFragment.isResumed
                && fragment.isAdded
                || !isResumed) {
                return@launch
            }
            currentFragment?.onFragmentPaused()
            fragment.onFragmentResumed()
        }
    }

    /**
     * Every bottom tab redraws its view; with forceRefreshView the current child also updates its
     * view if ready.
     */
    fun rerenderBottomTabs(forceRefreshView: Boolean) {
        viewModel.bottomTabs.forEach {
            it.rerenderView()
        }

        if (forceRefreshView) {
            currentChildFragment?.updateViewIfReady()
        }
    }

    fun showHomeNav() {
        viewModel.showHomeNav()
    }

    fun showMainContent(){
        viewModel.showMainContent()
    }

    fun showProfileTabTip(@StringRes tipResourceId: Int) {
        viewModel.profileTab.showTipForTab(tipResourceId)
    }

    /**
     * Compares the pager page with the HOME_NAV ordinal, so it depends on the pager following the
     * MainTabs order.
     */
    fun isHomeNavVisible() = viewModel.pagerState.currentPage == MainTabs.HOME_NAV.ordinal

    fun isMainTabSelected() = viewModel.currentTab == viewModel.mainTab

    /**
     * Resolves through the current container fragment from the view model; a null result, whether
     * the container or its child is missing, is logged to Crashlytics before being returned.
     */
    val currentChildFragment: MBFragment?
        get() {
            return viewModel.getCurrentContainerFragment(childFragmentManager)
                ?.currentChildFragment
                .also {
                    if (it == null) {
                        FirebaseCrashlytics.getInstance()
                            .log("MainFragment.getCurrentChildFragment() containerFragment is null")
                    }
                }
        }

    fun updateLiveGalleryVisibility(){
        // The gallery shows only when a network exists, it enables the global gallery, neither
        // flex space page is visible and no live space is in picture-in-picture. For example, an
        // enabled network with a flex space conversation on screen gives false.
        viewModel.toggleLiveGallery(
            Network.hasCurrent()
                && Network.current().shouldShowGlobalLiveGallery
                && !flexSpaceConversationVisible
                && !flexSpaceCommentedPageVisible
                && !Spaces.isAnyLiveSpaceInPip()
        )
    }

    private fun updateWelcomeChecklistVisibility() {
        viewModel.toggleWelcomeChecklist(
            Network.hasCurrent() && Network.current().shouldShowWelcomeChecklist
        )
    }

    fun handleBackPressed(): Boolean {
        // Pops only when the current container's back stack has more than one entry, so the
        // container's first entry is never popped here; false lets the caller fall back to default
        // back handling.
        val containerFragment = viewModel.getCurrentContainerFragment(childFragmentManager) ?: return false
        val fragmentManager = containerFragment.childFragmentManager
        var handled = false
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStackImmediate()
            handled = true
        }
        return handled
    }

    enum class TabTarget {
        MAIN_FEED,
        CONVERSATIONS,
        SEARCH,
        NOTIFICATION,
        PROFILE
    }

    companion object {
        /**
         * Argument key under which create stores the TabTarget read back in onViewCreated.
         */
        const val TAB_TARGET = "target"
        const val ONLINE_LIVE_SPACES_FETCH_DELAY_MS: Long = 2000L
        private val liveActivityEvent = GlobalLiveActivityEvent()
        private val userActivityEvent = UserActivityEvent()

        /**
         * Companion flags are shared by all instances and read by onResume, which resets only the
         * one it serves.
         */
        @JvmField
        var profileNeedsToLoad: Boolean = false
        @JvmField
        var notificationsContainerNeedsToLoad: Boolean = false
        @JvmField
        var mainContainerNeedsToLoad: Boolean = false

        /**
         * Five annotation classes, one per bottom tab navigation API.
         */
        @JvmField
        val SUPPORTED_NAVIGATION: Set<Class<out Annotation>> = setOf(
            FeedNavigation::class.java,
            ChatNavigation::class.java,
            SearchNavigation::class.java,
            NotificationNavigation::class.java,
            ProfileNavigation::class.java
        )

        @JvmStatic
        fun create(tabTarget: TabTarget): MainFragment {
            return MainFragment().apply {
                // A new fragment has no arguments, so a fresh Bundle is made; existing arguments
                // would be kept and only the target replaced.
                arguments = (this.arguments ?: Bundle()).apply {
                    putSerializable(TAB_TARGET, tabTarget)
                }
            }
        }
    }
}
