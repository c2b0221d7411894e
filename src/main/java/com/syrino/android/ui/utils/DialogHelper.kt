package com.syrino.android.ui.utils

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.SpaceType
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.dialogs.SmallDialogBuilder

/**
 * Dialogs that ask the user to confirm or retry something, built with [SmallDialogBuilder].
 */
object DialogHelper
{
    /** Says that [permission] was refused, so what needs it cannot go on. */
    @JvmStatic
    fun showPermissionDeniedDialog(permission: DevicePermissionHandler.Permission)
    {
        SmallDialogBuilder()
            .withTitle(R.string.framework2_permission_denied_title)
            .withSubtitle(MNString.fromStringRes(R.string.framework2_permission_denied_message, permission.friendlyName))
            .withGutter(ActionWithTitle(R.string.action_okay))
            .show()
    }

    /** Shows [title] and [message]; the [retry] gutter runs [onRetry], the other one closes. */
    @JvmStatic
    fun showRetryDialog(@StringRes title: Int, @StringRes message: Int, @StringRes retry: Int, onRetry: MNAction)
    {
        SmallDialogBuilder()
            .withTitle(title)
            .withSubtitle(message)
            .withGutters(ActionWithTitle(R.string.global_modal_action_cancel), ActionWithTitle(retry, onRetry))
            .show()
    }

    /** Says that quick posts can only be made in a space of [spaceType]. */
    @JvmStatic
    fun showSpaceOnlyQuickPostsDialog(@SpaceType spaceType: String)
    {
        SmallDialogBuilder()
            .withTitle(R.string.framework2_space_only_quick_posts_title)
            .withSubtitle(
                if (spaceType == SpaceType.NETWORK) R.string.framework2_space_only_quick_posts_network
                else R.string.framework2_space_only_quick_posts_space)
            .withGutter(ActionWithTitle(R.string.action_okay))
            .show()
    }

    /**
     * Asks before a post moves from a space of [oldSpaceType] to [newSpaceName], of
     * [newSpaceType]; [onResult] hears whether the user confirmed.
     */
    @JvmStatic
    fun showPostMoveSpaceConfirmDialog(
        @SpaceType oldSpaceType: String,
        @SpaceType newSpaceType: String,
        newSpaceName: String,
        onResult: (Boolean) -> Unit)
    {
        val subtitle = when
        {
            oldSpaceType == newSpaceType -> R.string.framework2_post_move_same_type
            newSpaceType == SpaceType.NETWORK -> R.string.framework2_post_move_to_network
            else -> R.string.framework2_post_move_to_space
        }
        SmallDialogBuilder()
            .withTitle(MNString.fromStringRes(R.string.framework2_post_move_title, newSpaceName))
            .withSubtitle(subtitle)
            .withAutoDismissOnOutsideClick(false)
            .withGutters(
                ActionWithTitle(R.string.global_modal_action_cancel, MNAction { onResult(false) }),
                ActionWithTitle(R.string.framework2_post_move_confirm, MNAction { onResult(true) }))
            .show()
    }
}
