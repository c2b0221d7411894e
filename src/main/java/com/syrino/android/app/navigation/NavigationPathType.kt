package com.syrino.android.app.navigation

/**
 * A place in the app named by its path, as links and the settings rows open it with
 * [MNNavigator.open].
 */
sealed class NavigationPathType(val path: String) {
    class MyPurchases : NavigationPathType("/settings/purchases")
    class MySubscriptions : NavigationPathType("/settings/subscriptions")
    class NotificationSettings : NavigationPathType("/settings/notifications")
    class EditProfile : NavigationPathType("/settings/profile")
    class BlockedUsers : NavigationPathType("/settings/blocked")
    class MyExports : NavigationPathType("/settings/exports")
    class PrivateChat : NavigationPathType("/settings/chat")
    class DeleteAccount : NavigationPathType("/settings/delete_account")
    class MemberInvite : NavigationPathType("/invite")
    class NetworkSwitch : NavigationPathType("/networks")
}
