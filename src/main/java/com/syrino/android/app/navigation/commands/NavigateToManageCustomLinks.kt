/*
 * Requests custom link management. It holds only callbacks and always answers false for main-tab
 * handling.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

class NavigateToManageCustomLinks(
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = false
}
