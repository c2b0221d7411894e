package com.syrino.android.app.navigation.bottom.viewmodels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentManager
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.MainTab
import com.syrino.android.app.navigation.bottom.containers.ChatContainerFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.bottom.containers.NotificationContainerFragment
import com.syrino.android.app.navigation.bottom.containers.ProfileContainerFragment
import com.syrino.android.app.navigation.bottom.containers.SearchContainerFragment
import com.syrino.android.app.navigation.bottom.containers.TabContainerFragment
import com.syrino.android.data.models.User
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * State of the main fragment: which of its two pages shows (the home navigation or the content),
 * the bottom tabs and which of them is selected, and what shows above the tabs' content.
 */
class MainFragmentModel : BaseComposeFragmentModel<MainFragmentModel>()
{
    /**
     * The pages of the main fragment, in pager order.
     */
    enum class MainTabs
    {
        HOME_NAV,
        MAIN_CONTENT
    }

    val pagerState: PagerState = PagerState(currentPage = MainTabs.MAIN_CONTENT.ordinal) { MainTabs.entries.size }

    /**
     * A page the main fragment scrolls to at its next drawing.
     */
    var pendingMainTabScroll: MainTabs? by mutableStateOf(null)

    val mainTab = MainTab(R.id.main_tab_container, R.string.shell_tab_home, Icons.Filled.Home, { MainContainerFragment() })
    val chatTab = BottomNavigationTab(R.id.chat_tab_container, R.string.shell_tab_chat, Icons.Filled.Email,
                                      { ChatContainerFragment() }, { User.current().unreadChatCount })
    val searchTab = BottomNavigationTab(R.id.search_tab_container, R.string.shell_tab_search, Icons.Filled.Search,
                                        { SearchContainerFragment() })
    val notificationsTab = BottomNavigationTab(R.id.notifications_tab_container, R.string.shell_tab_notifications,
                                               Icons.Filled.Notifications, { NotificationContainerFragment() },
                                               { NotificationManager.unreadCount.value })
    val profileTab = BottomNavigationTab(R.id.profile_tab_container, R.string.shell_tab_profile, Icons.Filled.Person,
                                         { ProfileContainerFragment() })

    val bottomTabs: List<BottomNavigationTab> = listOf(mainTab, chatTab, searchTab, notificationsTab, profileTab)

    val bottomTabsPagerState: PagerState = PagerState { bottomTabs.size }

    val currentTab: BottomNavigationTab
        get() = bottomTabs[bottomTabsPagerState.currentPage]

    var showBottomTabs: Boolean by mutableStateOf(true)
        @JvmName("assignShowBottomTabs") private set

    var showWelcomeChecklist: Boolean by mutableStateOf(false)
        private set

    var showLiveGallery: Boolean by mutableStateOf(false)
        private set

    /**
     * Whether a screen inside the tabs is handling the user's touches, during which the pages are
     * not swiped.
     */
    var isChildConsumingTouches: Boolean by mutableStateOf(false)
        private set

    /**
     * Shows the content page with [tab] selected.
     */
    suspend fun switchTabTo(tab: BottomNavigationTab)
    {
        if (pagerState.currentPage != MainTabs.MAIN_CONTENT.ordinal)
        {
            pagerState.scrollToPage(MainTabs.MAIN_CONTENT.ordinal)
        }
        bottomTabsPagerState.scrollToPage(bottomTabs.indexOf(tab))
    }

    suspend fun switchToMainTab() = switchTabTo(mainTab)

    suspend fun switchToConversationsTab() = switchTabTo(chatTab)

    suspend fun switchToSearchTab() = switchTabTo(searchTab)

    suspend fun switchToNotificationTab() = switchTabTo(notificationsTab)

    suspend fun switchToProfileTab() = switchTabTo(profileTab)

    /**
     * The content fragment of the selected tab, among the fragments of [fragmentManager].
     */
    fun getCurrentContainerFragment(fragmentManager: FragmentManager): TabContainerFragment? =
        fragmentManager.findFragmentById(currentTab.tabId) as? TabContainerFragment

    fun showHomeNav()
    {
        pendingMainTabScroll = MainTabs.HOME_NAV
    }

    fun showMainContent()
    {
        pendingMainTabScroll = MainTabs.MAIN_CONTENT
    }

    /**
     * Records whether the home navigation page shows, which changes what tapping the main tab does.
     */
    fun updateMainTab(homeNavVisible: Boolean)
    {
        mainTab.homeNavVisible = homeNavVisible
        mainTab.rerenderView()
    }

    fun updateNotificationTab(hasUnreadNotifications: Boolean)
    {
        notificationsTab.showActivityIndicator = hasUnreadNotifications
        // The badge's count is read when the tab is drawn.
        notificationsTab.rerenderView()
    }

    fun setShowBottomTabs(show: Boolean)
    {
        showBottomTabs = show
    }

    fun toggleWelcomeChecklist(show: Boolean)
    {
        showWelcomeChecklist = show
    }

    fun toggleLiveGallery(show: Boolean)
    {
        showLiveGallery = show
    }

    fun onChildConsumingTouchesChanged(isChildConsumingTouches: Boolean)
    {
        this.isChildConsumingTouches = isChildConsumingTouches
    }
}
