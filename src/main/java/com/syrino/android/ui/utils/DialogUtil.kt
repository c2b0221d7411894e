package com.syrino.android.ui.utils

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Person
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialog
import timber.log.Timber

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

    // g3: the dialogs of the more menus of posts and members

    /**
     * Asks whether to report [person] or, with [postId], that post of theirs; [subject] names what
     * is reported in the title (the member's name when there is none). Reporting tells the hosts.
     */
    @JvmStatic
    fun showReportDialog(person: Person?, postId: Long?, subject: String?)
    {
        val name = subject?.takeIf { it.isNotBlank() } ?: person?.fullName.orEmpty()
        SmallDialogBuilder()
            .withTitle(MNString.fromStringRes(R.string.dialog_report_thing, name))
            .withSubtitle(R.string.g3_report_subtitle)
            .withGutters(
                ActionWithTitle(R.string.common_cancel),
                ActionWithTitle(R.string.smds_report, MNAction {
                    NetworkPresenter.report(FragmentNavigator.subscriptionHandler, person?.id, postId,
                        MNAction { ToastUtil.showSuccess(R.string.g3_report_sent) },
                        MNConsumer { error -> showError(error) })
                })
            )
            .show()
    }

    /**
     * The options about [person] in the network [networkId]: following them or not, and
     * reporting them. [onFollowChanged] hears whether they are followed once that changes.
     */
    @JvmStatic
    fun showMemberMoreOptions(person: Person?, networkId: Long, onFollowChanged: MNConsumer<Boolean>)
    {
        if (person == null) return
        val following = person.data.isFollowed
        val toggleFollow = MNAction {
            val done = MNAction {
                person.data.isFollowed = !following
                onFollowChanged.accept(!following)
            }
            val failed = MNConsumer<CommandError> { error -> showError(error) }
            if (following) NetworkPresenter.unFollowUser(FragmentNavigator.subscriptionHandler, person.id, done, failed)
            else NetworkPresenter.followUser(FragmentNavigator.subscriptionHandler, person.id, done, failed)
        }
        SmallDialogBuilder()
            .withTitle(MNString.fromString(person.fullName))
            .addAction(ActionWithTitle(if (following) R.string.g3_unfollow else R.string.g3_follow, toggleFollow))
            .addAction(ActionWithTitle(R.string.smds_report, MNAction { showReportDialog(person, null, null) }))
            .withGutter(ActionWithTitle(R.string.common_cancel))
            .show()
        Timber.d("Member options of %s in network %s", person.id, networkId)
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
