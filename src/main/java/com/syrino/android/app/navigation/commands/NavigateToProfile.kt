package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/**
 * Opens a member's profile; without a [userId] it opens the current user's own profile tab.
 */
class NavigateToProfile(
    val userId: Long? = null,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError, false), NetworkNavigationCommand
