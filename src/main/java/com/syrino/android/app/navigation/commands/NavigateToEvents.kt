/*
 * Requests the events of one space, with a list type given as a string that defaults to
 * "upcoming".
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

class NavigateToEvents(
    val spaceId: Long,
    val listType: String = "upcoming",
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    // Constant true, for every list type.
    override fun shouldBeHandledByMainTab(): Boolean = true
}
