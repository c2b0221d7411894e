/*
 * Navigates the main container to a received space, opening a chosen feature tab with an optional
 * feed, event list or member list type. A flex space that cannot be entered gets an about popup
 * instead. A flex space that is already open switches tabs in place, and any other flex space
 * opens a new space screen. Segments open a filtered feed, and any other space type fails. Most
 * paths call onComplete directly, but the event and member list tab switches hand it to a pending
 * action.
 */
package app.dispatch8

import app.adapters.ReactionPickerCallback

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

import java.io.Serializable

import timber.log.Timber

class SpaceNavigationConsumer(val onComplete: () -> Unit, val onError: (CommandError) -> Unit, val container: MainContainerFragment, val feature: OwnableSpaceFeature?, val feedContentType: String?, val eventListType: String?, val memberListType: SpaceMembersFragment.MemberListType?, val primaryId: Long?, val secondaryId: Long?) : MNConsumer<Space>, Serializable {
    @Throws(Throwable::class)
    override fun acceptThrows(space: Space) {
        if (space is FlexSpace) {
            // Spaces the user cannot enter open an about popup instead, and hosts skip the plan
            // about page. The popup's success and error handlers forward to onComplete and
            // onError.
            if (!space.canNavigateToSpace) {
                val popToPlanFeature = User.current().isHost
                ContentController.selectSpaceForAboutPopup(space).withForceSkipPlanAboutPage(popToPlanFeature).withSuccessHandler { onComplete.invoke() }.withErrorHandler { error: CommandError -> onError.invoke(error) }.go()
                return
            }
            val fragment = container.currentChildFragment
            // Only a FlexSpaceFragment currently shown in the container can be reused for an
            // in-place tab switch.
            val spaceFragment = if (fragment is FlexSpaceFragment) fragment else null
            // Runs before both the in-place switch and the new-screen launch.
            FullScreenContainerDialog.dismissIfShowing()
            if (spaceFragment != null) {
                // The space is already open: switch tabs in place instead of launching a new screen
                if (spaceFragment.primarySpaceContext.id == space.id) {
                    // A disabled feature ends navigation as completed without switching tabs. The
                    // warning toast appears only for a valid feature, but the log line is always
                    // written.
                    if (!space.isFeatureEnabled(feature)) {
                        if (OwnableSpaceFeature.isValidFeature(feature)) {
                            ToastUtil.showWarning(MNString.fromStringRes(R.string.feature_disabled_toast, space.getFeatureName(feature)))
                        }
                        Timber.w("Feature '" + feature + "' not enabled in '" + space.name + "', skipping tab switch!")
                        onComplete.invoke()
                        return
                    }
                    Timber.d("Switching to feature " + feature + " in '" + space.name + "'")

                    // The feed type is applied at once. Event and member list types are stored as
                    // pending actions on the fragment, and onComplete goes to that action instead
                    // of being called here.
                    if (feature == OwnableSpaceFeature.FEED && feedContentType != null) {
                        Timber.d("'" + space.name + "' Updating to feed type " + feedContentType)
                        MainContainerFragment.setFeedContentType(space, feedContentType)
                        onComplete.invoke()
                    } else if (feature == OwnableSpaceFeature.EVENTS && eventListType != null) {
                        spaceFragment.setPendingAction(feature, ReactionPickerCallback(space, eventListType, 7, onComplete))
                    } else if (feature == OwnableSpaceFeature.MEMBER_LIST && memberListType != null) {
                        spaceFragment.setPendingAction(feature, ReactionPickerCallback(space, memberListType, 8, onComplete))
                    } else {
                        onComplete.invoke()
                    }

                    // The switch runs after any pending action is set, so the action is already
                    // registered when the feature opens.
                    spaceFragment.switchToFeature(feature)
                    return
                }
            }
            Timber.d("Launching FlexSpace '" + space.name + "' with selected feature '" + feature + "',feed content type: " + feedContentType + ", event list type: " + eventListType + ", member list type: " + memberListType)

            // Here the feed content type is set even when it is null, unlike the in-place branch,
            // which only applies a non-null type.
            if (feature == OwnableSpaceFeature.FEED) {
                MainContainerFragment.setFeedContentType(space, feedContentType)
            }
            // The new screen receives every navigation argument, including both ids, which the
            // in-place switch never uses.
            container.showFragment(FlexSpaceFragment.createForSpace(space.id, feature, eventListType, memberListType, primaryId, secondaryId))
            onComplete.invoke()
        } else {
            if (space is Segment) {
                // The segment is shown as a feed filtered by both the current network and the
                // segment.
                container.showFragment(ContextualFeedFragment.createDoubleFiltered(Network.current(), space))
                onComplete.invoke()
            } else {
                // Any other space type is logged and reported to onError as a deep link failure.
                Timber.d("Unsupported navigation for Space type '" + space.type + "': '" + space.name + "'!")
                onError.invoke(CommandError.deepLinkFailure())
            }
        }
    }
}
