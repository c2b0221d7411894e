/*
 * Requests a space's feed. The referral token, invite token and content type are each optional,
 * default to null, and travel with the command unchanged.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

class NavigateToFeed(
    val spaceId: Long,
    val referralToken: String? = null,
    val inviteToken: String? = null,
    val contentType: String? = null,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
