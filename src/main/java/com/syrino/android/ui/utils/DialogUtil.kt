package com.syrino.android.ui.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.adapters.CommentMoreDialogContent
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.Tag
import com.syrino.android.features.chat.fragments.ConversationMoreMenuCallback
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.constants.MimeType
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.webui.WebUiNavigationData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialog
import java.util.UUID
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
    /**
     * Shows the error of a request made from within a screen's content: as a toast over the content
     * when [asToast], else as the standard error dialog.
     */
    @JvmStatic
    @JvmOverloads
    fun showBoostContextualError(error: CommandError, asToast: Boolean = false)
    {
        if (asToast) ToastUtil.showError(error) else showError(error)
    }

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
     * Asks whether an action on a recurring event applies to this event only ([onSingle]) or to
     * every event of the series ([onAll]). [mode] names the action in the title: 3 deleting, 4 to
     * 6 editing, 7 sharing (any other, none). With [singleFirst] the answer for this event is the
     * first button. Closing the dialog without an answer runs neither.
     */
    @JvmStatic
    fun showSingleVsAllInstanceDialog(mode: Int, singleFirst: Boolean, onSingle: MNAction, onAll: MNAction)
    {
        val title = when (mode)
        {
            3       -> R.string.g2_recurring_event_delete_title
            4, 5, 6 -> R.string.g2_recurring_event_edit_title
            7       -> R.string.g2_recurring_event_share_title
            else    -> R.string.g2_recurring_event_title
        }
        val single = ActionWithTitle(R.string.g2_recurring_event_this, onSingle)
        val all = ActionWithTitle(R.string.g2_recurring_event_all, onAll)
        if (singleFirst) showInfo(title, R.string.g2_recurring_event_subtitle, single, all)
        else showInfo(title, R.string.g2_recurring_event_subtitle, all, single)
    }

    /**
     * Asks before [card]'s link is handed to the device's share sheet (at once with
     * [skipConfirmation]). Nothing happens without a context or a card.
     */
    @JvmStatic
    @JvmOverloads
    fun showShareConfirmationDialog(context: Context?, card: PostCard?, skipConfirmation: Boolean = false)
    {
        if (context == null || card == null) return
        if (skipConfirmation)
        {
            AppUtil.launchShareCard(context, card.shareLink)
            return
        }
        SmallDialog.showInfo(
            title = MNString.fromStringRes(R.string.profile_dialog_share_x_externally, card.postTypeFriendly),
            leftGutterText = MNString.fromStringRes(R.string.common_cancel),
            leftGutterClick = {},
            rightGutterText = MNString.fromStringRes(R.string.smds_share),
            rightGutterClick = { AppUtil.launchShareCard(context, card.shareLink) }
        )
    }

    /** Asks before the link of the post [comment] belongs to is shared; see the card's form. */
    @JvmStatic
    fun showShareConfirmationDialog(context: Context?, comment: Comment?) =
        showShareConfirmationDialog(context, comment?.card)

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

    // The dialogs of the more menus of posts and members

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
     * Adds to [builder] the option to follow [person] or stop following them; [onFollowChanged]
     * runs once the change is saved.
     */
    @JvmStatic
    fun addPersonActions(person: Person, builder: SmallDialogBuilder, onFollowChanged: MNAction)
    {
        val following = person.data.isFollowed
        val done = MNAction {
            person.data.isFollowed = !following
            onFollowChanged.run()
        }
        val failed = MNConsumer<CommandError> { error -> showError(error) }
        builder.addAction(ActionWithTitle(if (following) R.string.g3_unfollow else R.string.g3_follow, MNAction {
            if (following) NetworkPresenter.unFollowUser(FragmentNavigator.subscriptionHandler, person.id, done, failed)
            else NetworkPresenter.followUser(FragmentNavigator.subscriptionHandler, person.id, done, failed)
        }))
    }

    /**
     * Adds to [builder] the option to report [person] about the [objectType] [objectId] of theirs.
     */
    @JvmStatic
    fun addReportUserAction(builder: SmallDialogBuilder, person: Person, objectId: Long, objectType: String)
    {
        Timber.d("Report option for %s %s of %s", objectType, objectId, person.id)
        builder.addAction(ActionWithTitle(R.string.smds_report, MNAction { showReportDialog(person, null, objectType) }))
    }

    /**
     * Tells the member that only members of the space [spaceId] ([title]) can do this, with a
     * button to its about page, where they can join (or see its plans when it has a paywall, or
     * when the network shows compact spaces). [closeAction] runs when they close the dialog;
     * opening the about page reports a failure to [showSpaceAboutAction].
     */
    @JvmStatic
    fun showJoinViaAboutPageOfOwningSpaceDialog(spaceId: Long, title: MNString, hasSpacePaywall: Boolean, isJoinable: Boolean,
                                                networkUsesCompactSpaces: Boolean, closeAction: () -> Any?,
                                                showSpaceAboutAction: MNConsumer<in CommandError>)
    {
        val context: Context = MBApplication.getMainActivity()
        val name = title.get(context)
        val subtitle = when
        {
            hasSpacePaywall -> R.string.g4_join_space_paywall
            isJoinable      -> R.string.g4_join_space_joinable
            else            -> R.string.g4_join_space_request
        }
        SmallDialog.showInfo(
            title = MNString.fromStringRes(R.string.g4_join_space_title, name),
            subtitle = MNString.fromStringRes(subtitle, name),
            leftGutterText = MNString.fromStringRes(R.string.close),
            leftGutterClick = { closeAction() },
            rightGutterText = MNString.fromStringRes(if (hasSpacePaywall || networkUsesCompactSpaces) R.string.g4_see_plans else R.string.g4_view_space),
            rightGutterClick = {
                ContentController.selectSpaceIdForAboutPopup(spaceId)
                    .withErrorHandler(MNConsumer { error -> showSpaceAboutAction.accept(error) })
                    .go()
            }
        )
    }

    /**
     * Offers the member to join [space] (the older form of the dialog); once joined, [onJoined]
     * runs. A failure to join is shown.
     */
    @JvmStatic
    fun legacyShowJoinOwningSpaceDialog(space: Tag, onJoined: MNAction) =
        legacyShowJoinOwningSpaceDialog(space.id, space.name, onJoined)

    /** See [legacyShowJoinOwningSpaceDialog]. */
    @JvmStatic
    fun legacyShowJoinOwningSpaceDialog(space: Space, onJoined: MNAction) =
        legacyShowJoinOwningSpaceDialog(space.id, MNString.fromString(space.name), onJoined)

    private fun legacyShowJoinOwningSpaceDialog(spaceId: Long, name: MNString, onJoined: MNAction)
    {
        val context: Context = MBApplication.getMainActivity()
        SmallDialog.showInfo(
            title = MNString.fromStringRes(R.string.g4_join_space_title, name.get(context)),
            subtitle = MNString.fromStringRes(R.string.g4_join_space_joinable, name.get(context)),
            leftGutterText = MNString.fromStringRes(R.string.close),
            leftGutterClick = {},
            rightGutterText = MNString.fromStringRes(R.string.g4_join),
            rightGutterClick = {
                NetworkPresenter.joinFlexSpace(null, spaceId, onJoined, MNConsumer { error -> showError(error) })
            }
        )
    }

    /**
     * The more menu of a conversation with one member ([person]): mute or unmute it, or archive
     * it. The choice goes to [callback] as "MUTE" or "ARCHIVE" (as its position for the older
     * chat screen's callback).
     */
    @JvmStatic
    fun showPairConversationMoreMenu(person: Person, conversationId: Long, isMuted: Boolean, callback: MNConsumer<Nothing>?) =
        showConversationMoreMenu(MNString.fromString(person.fullName), conversationId, isMuted, callback)

    /** The more menu of a group conversation; see [showPairConversationMoreMenu]. */
    @JvmStatic
    fun showGroupConversationMoreMenu(conversationId: Long, isMuted: Boolean, callback: MNConsumer<Nothing>?) =
        showConversationMoreMenu(MNString.EMPTY, conversationId, isMuted, callback)

    /** The more menu of the conversation of all members; see [showPairConversationMoreMenu]. */
    @JvmStatic
    fun showAllMemberChatConversationMoreMenu(conversationId: Long, isMuted: Boolean, callback: MNConsumer<Nothing>?) =
        showConversationMoreMenu(MNString.EMPTY, conversationId, isMuted, callback)

    /** The more menu of a thread; see [showPairConversationMoreMenu]. */
    @JvmStatic
    fun showThreadConversationMoreMenu(conversationId: Long, isMuted: Boolean, callback: MNConsumer<Nothing>?) =
        showConversationMoreMenu(MNString.EMPTY, conversationId, isMuted, callback)

    private fun showConversationMoreMenu(title: MNString, conversationId: Long, isMuted: Boolean, callback: MNConsumer<Nothing>?)
    {
        val context: Context = MBApplication.getMainActivity()
        val options = listOf(
            (if (isMuted) R.string.g4_unmute else R.string.g4_mute) to "MUTE",
            R.string.g4_archive to "ARCHIVE"
        )
        Timber.d("More menu of conversation %d", conversationId)
        AlertDialog.Builder(context)
            .apply { title.get(context).takeIf { it.isNotBlank() }?.let { setTitle(it) } }
            .setItems(options.map { context.getString(it.first) }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // Chat screens take the choice as its key; the older chat screen's callback takes
                // a MoreMenuResult holding the choice's position.
                @Suppress("UNCHECKED_CAST")
                when (callback)
                {
                    null                            -> Unit
                    is ConversationMoreMenuCallback -> callback.accept(MoreMenuResult.create(which))
                    else                            -> (callback as MNConsumer<String>).accept(options[which].second)
                }
            }
            .show()
    }

    /**
     * The more menu of [comment] on [post]: a quick reaction, share, and (for the member's own
     * comment) edit and delete, report, copy link.
     */
    @JvmStatic
    fun showCommentMoreDialog(context: Context, post: PostCard, comment: Comment, onEmojiSelected: (String) -> Unit,
                              onEdit: MNAction, onDelete: MNAction, onReport: MNAction)
    {
        SmallDialog(content = {
            CommentMoreDialogContent(context, onEmojiSelected, comment, comment.isUserComment, onEdit, onReport, onDelete)(this)
        }).show()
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

    /**
     * Opens the system's document picker from [dialog] for files of [mimeTypes]; the picked file's
     * Uri goes to [onFile], or null when none was picked.
     */
    @JvmStatic
    fun showFileChooser(dialog: MBDialog, mimeTypes: Array<String>, onFile: MNConsumer<in Uri?>?)
    {
        dialog.setActivityResultHandler { requestCode, resultCode, data ->
            if (requestCode != REQUEST_CHOOSE_FILE) return@setActivityResultHandler
            onFile?.accept(if (resultCode == Activity.RESULT_OK) data?.data else null)
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
            if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        try
        {
            dialog.startActivityForResult(intent, REQUEST_CHOOSE_FILE)
        }
        catch (e: ActivityNotFoundException)
        {
            Timber.w(e, "No document picker")
            onFile?.accept(null)
        }
    }

    private const val REQUEST_CHOOSE_FILE = 4108

    /**
     * Opens the system's picker for an image from the popup screen shown; the picked image goes
     * to [onChosen], or nothing (an empty optional) when none was picked.
     */
    @JvmStatic
    fun showImageChooserDialog(onChosen: MNConsumer<in MNOptional<LocalFileInfo>>) = showMediaChooserDialog(arrayOf(MimeType.IMAGE_ANY), onChosen)

    /**
     * Opens the system's picker for a file of [mimeTypes] from the popup screen shown; the picked
     * file goes to [onChosen], or nothing (an empty optional) when none was picked.
     */
    @JvmStatic
    fun showMediaChooserDialog(mimeTypes: Array<String>, onChosen: MNConsumer<in MNOptional<LocalFileInfo>>)
    {
        val container = FullScreenContainerDialog.getInstance() ?: return
        showFileChooser(container, mimeTypes, MNConsumer<Uri?> { uri -> onChosen.accept(MNOptional(uri?.let { LocalFileInfo.fromUri(it) })) })
    }

    /**
     * The more menu of the members who gave the answer [rsvpType] to [card]'s event: message them,
     * or open the event's calendar, whose answer comes back under the request id handed to
     * [onCalendarRequestId].
     */
    @JvmStatic
    fun showRsvpMembersListMoreMenu(card: EventCard, rsvpType: RsvpResponse, onCalendarRequestId: MNConsumer<String>)
    {
        val context: Context = MBApplication.getMainActivity()
        val options = listOf(R.string.h4_message_these_members, R.string.h4_open_calendar)
        AlertDialog.Builder(context)
            .setItems(options.map { context.getString(it) }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                if (which == 0)
                {
                    EventMessageAllPopup.create(card, arrayListOf(rsvpType)).show()
                }
                else
                {
                    val requestId = UUID.randomUUID().toString()
                    onCalendarRequestId.accept(requestId)
                    val path = "/calendar/${card.event.parentEventId}"
                    FragmentNavigator.getCurrentFragment()?.navigate(path, WebUiNavigationData(path, true))?.setRequestId { requestId }
                }
            }
            .show()
    }
}
