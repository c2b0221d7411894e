package com.syrino.android.ui.utils

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.utils.sendNavigationCommand

/**
 * The app's standard dialogs: errors and information, each closed with one button, running the
 * given action once it is dismissed.
 */
object DialogUtil
{
    /**
     * Shows the message of [error]. An error without a message shows nothing and runs [onDismiss]
     * at once.
     */
    @JvmStatic
    @JvmOverloads
    fun showError(error: CommandError, onDismiss: MNAction? = null)
    {
        SmallDialog.showError(error, once(onDismiss))
    }

    /** Shows the message of an error that is not a request's; see [showError]. */
    @JvmStatic
    @JvmOverloads
    fun showError(error: Throwable, onDismiss: MNAction? = null) =
        showError(error as? CommandError ?: CommandError(error as? Exception ?: Exception(error)), onDismiss)

    @JvmStatic
    @JvmOverloads
    fun showError(@StringRes message: Int, onDismiss: MNAction? = null) =
        showError(MNString.fromStringRes(message), onDismiss)

    @JvmStatic
    @JvmOverloads
    fun showError(message: String, onDismiss: MNAction? = null) =
        showError(MNString.fromString(message), onDismiss)

    @JvmStatic
    @JvmOverloads
    fun showError(message: MNString, onDismiss: MNAction? = null)
    {
        SmallDialog.showError(message, once(onDismiss))
    }

    /**
     * Shows a title and a subtitle with one button to close them. Nothing is shown when both are
     * blank; [onDismissAction] then runs at once.
     */
    @JvmStatic
    @JvmOverloads
    fun showInfo(title: MNString, subtitle: MNString = MNString.EMPTY, onDismissAction: MNAction? = null)
    {
        val dismiss = once(onDismissAction)
        SmallDialog.showInfo(
            title = title,
            subtitle = subtitle,
            leftGutterText = MNString.fromStringRes(R.string.close),
            leftGutterClick = dismiss,
            onDismiss = dismiss
        )
    }

    @JvmStatic
    @JvmOverloads
    fun showInfo(@StringRes title: Int, @StringRes subtitle: Int = 0, onDismissAction: MNAction? = null) =
        showInfo(MNString.fromStringRes(title), if (subtitle == 0) MNString.EMPTY else MNString.fromStringRes(subtitle), onDismissAction)

    /**
     * Shows a title and a subtitle (none when 0) with two buttons, [leftAction] and [rightAction].
     * Closing the dialog without a button runs neither.
     */
    @JvmStatic
    fun showInfo(@StringRes title: Int, @StringRes subtitle: Int, leftAction: ActionWithTitle, rightAction: ActionWithTitle)
    {
        SmallDialog.showInfo(
            title = MNString.fromStringRes(title),
            subtitle = if (subtitle == 0) MNString.EMPTY else MNString.fromStringRes(subtitle),
            leftGutterText = leftAction.title,
            leftGutterClick = { MNCallback.safeInvoke(leftAction.action) },
            rightGutterText = rightAction.title,
            rightGutterClick = { MNCallback.safeInvoke(rightAction.action) }
        )
    }

    /**
     * Tells the member they must be in the space [spaceId] ([title]) that owns what they tried to
     * use, and offers its page, where they can get a plan ([hasSpacePaywall]), join it
     * ([isJoinable]) or ask to be let in. When [networkUsesCompactSpaces] says its page cannot let
     * them in, only the dialog's close is offered. [closeAction] runs when the dialog closes;
     * [showSpaceAboutAction] hears a failure to open the page.
     */
    @JvmStatic
    fun showJoinViaAboutPageOfOwningSpaceDialog(spaceId: Long, title: MNString, hasSpacePaywall: Boolean, isJoinable: Boolean,
                                                networkUsesCompactSpaces: Boolean, closeAction: () -> Any?,
                                                showSpaceAboutAction: MNConsumer<in CommandError>)
    {
        val context = MBApplication.getContext()
        val dialogTitle = MNString.fromString(context.getString(R.string.g1_join_space_title, title.get(context)))
        val subtitle = MNString.fromStringRes(when
        {
            networkUsesCompactSpaces -> R.string.g1_join_space_no_access
            hasSpacePaywall          -> R.string.g1_join_space_paywall
            isJoinable               -> R.string.g1_join_space_joinable
            else                     -> R.string.g1_join_space_request
        })
        if (networkUsesCompactSpaces)
        {
            SmallDialog.showInfo(title = dialogTitle, subtitle = subtitle, leftGutterText = MNString.fromStringRes(R.string.close),
                                 leftGutterClick = { closeAction() })
            return
        }
        SmallDialog.showInfo(
            title = dialogTitle,
            subtitle = subtitle,
            leftGutterText = MNString.fromStringRes(R.string.close),
            leftGutterClick = { closeAction() },
            rightGutterText = MNString.fromStringRes(R.string.g1_action_view_space),
            rightGutterClick = { sendNavigationCommand(NavigateToSpace(spaceId, onError = showSpaceAboutAction)) }
        )
    }

    /**
     * Offers the member to join the space [tag] that owns what they tried to use; once they have
     * joined, [onJoined] runs. A failure to join is shown.
     */
    @JvmStatic
    fun legacyShowJoinOwningSpaceDialog(tag: Tag, onJoined: MNAction) = legacyShowJoinOwningSpaceDialog(tag.id, tag.name, onJoined)

    @JvmStatic
    fun legacyShowJoinOwningSpaceDialog(space: OwnableSpace, onJoined: MNAction) =
        legacyShowJoinOwningSpaceDialog(space.id, MNString.fromString(space.name), onJoined)

    private fun legacyShowJoinOwningSpaceDialog(spaceId: Long, name: MNString, onJoined: MNAction)
    {
        val context = MBApplication.getContext()
        SmallDialog.showInfo(
            title = MNString.fromString(context.getString(R.string.g1_join_space_title, name.get(context))),
            leftGutterText = MNString.fromStringRes(R.string.close),
            leftGutterClick = {},
            rightGutterText = MNString.fromStringRes(R.string.g1_action_join),
            rightGutterClick = {
                LoadingDialog.showDark()
                NetworkPresenter.joinFlexSpace(null, spaceId, {
                    LoadingDialog.close()
                    onJoined.run()
                }, { error ->
                    LoadingDialog.close()
                    showError(error)
                })
            }
        )
    }

    /**
     * The dialogs call their dismiss callback both from their button and when they close, so the
     * action is wrapped to run only once.
     */
    private fun once(action: MNAction?): () -> Unit
    {
        var done = false
        return {
            if (!done)
            {
                done = true
                MNCallback.safeInvoke(action)
            }
        }
    }
}
