/*
 * Requests a space's member directory. The list type is optional and defaults to null, and the
 * command always reports true for main-tab handling.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.members.screens.SpaceMembersFragment

class NavigateToMembersDirectory(
    val spaceId: Long,
    val listType: SpaceMembersFragment.MemberListType? = null,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
