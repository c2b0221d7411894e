/*
 * Maps each NavigationPathType to a way of opening it. Seven types build their settings, profile,
 * chat or invite fragment and show it. The other three, BlockedUsers, MyExports and NetworkSwitch,
 * hand their path to DeepLinkManager with a spinner. The object holds no state, so each call
 * depends only on the type passed and the current network.
 */
package com.syrino.android.app.navigation

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment

/**
 * Opens a [NavigationPathType]: the app's own screen where it has one, else the path as a link,
 * which the server resolves to its destination.
 */
object MNNavigator {
    /**
     * JvmStatic lets Java callers write MNNavigator.open(type) without going through INSTANCE.
     */
    @JvmStatic
    fun open(type: NavigationPathType) {
        // MemberInvite reads Network.current() when open runs, so the invite screen is for
        // whichever network is current at that moment. The link cases pass only type.path.
        when (type) {
            is NavigationPathType.MyPurchases -> SettingsPurchasesFragment().show()
            is NavigationPathType.MySubscriptions -> SettingsPurchasesListFragment.forActiveSubscriptions().show()
            is NavigationPathType.NotificationSettings -> SettingsNotificationsFragment.create().show()
            is NavigationPathType.EditProfile -> ProfileEditFragment.create().show()
            is NavigationPathType.PrivateChat -> SettingsChatFragment().show()
            is NavigationPathType.DeleteAccount -> SettingsDeleteAccountFragment.create().show()
            is NavigationPathType.MemberInvite -> InviteFragment.createForSpace(Network.current().id).show()
            is NavigationPathType.BlockedUsers,
            is NavigationPathType.MyExports,
            is NavigationPathType.NetworkSwitch -> DeepLinkManager.handleLink(type.path, showSpinner = true)
        }
    }
}
