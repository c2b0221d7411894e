package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.members.screens.SpaceMembersFragment

/**
 * Opens a space in the main tab, optionally at one of its features. The feed content type, event
 * list type and member list type pick the page inside the feature; [primaryId] and [secondaryId]
 * name an item inside it. With [forceRefresh] the space is fetched again even when it is known.
 */
class NavigateToSpace(
    val spaceId: Long,
    val spaceFeature: OwnableSpaceFeature? = null,
    val feedContentType: String? = null,
    val eventListType: String? = null,
    val memberListType: SpaceMembersFragment.MemberListType? = null,
    val primaryId: Long? = null,
    val forceRefresh: Boolean = false,
    onSuccess: () -> Any? = {},
    onError: MNConsumer<in CommandError>? = null,
    showLoading: Boolean = true,
    val secondaryId: Long? = null
) : NavigationCommand(onSuccess, onError, showLoading), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
