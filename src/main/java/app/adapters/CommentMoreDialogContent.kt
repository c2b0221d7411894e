/*
 * Builds the body of a small dialog of actions for one comment, run inside a composable. When the
 * quick-access emoji flag is on, a recent-reactions bar comes first, wired to onEmojiSelected
 * through two handlers. Share and report always appear. Edit and delete appear only when
 * showOwnerActions is true, and copy link only for comments that are not the user's. A cancel
 * entry comes last. Each callback object is held with remember, keyed on the inputs it captures,
 * so recomposition reuses it until one of those inputs changes.
 */
package app.adapters

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions.CommentActionCallback
import app.consumers.ViewBindingProvider
import app.dispatch3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.reactions.components.RecentReactionsBar
import com.syrino.android.features.reactions.services.AppRecentEmojiProvider
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import timber.log.Timber

class CommentMoreDialogContent(
    private val context: Context,
    private val onEmojiSelected: (String) -> Unit,
    private val comment: Comment,
    private val showOwnerActions: Boolean,
    private val onEdit: MNAction,
    private val onReport: MNAction,
    private val onDelete: MNAction
) {

    @Composable
    operator fun invoke(scope: SmallDialogScope)
    {
        // The flag is read from the current network on every composition, so the bar follows the
        // flag's value at the time of each composition.
        if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.QUICK_ACCESS_EMOJIS)) {
            val recentEmojiProvider = AppRecentEmojiProvider

            // Both handlers are keyed on scope and onEmojiSelected, so a new dialog scope or emoji
            // callback builds fresh ones instead of keeping a lambda from an earlier scope.
            val emojiSelectionHandler = remember(scope, onEmojiSelected) { DialogSelectionHandler(0, scope, onEmojiSelected) }
            val reactionsToggleAction = remember(scope, onEmojiSelected) { ReactionsToggleAction(0, scope, onEmojiSelected) }

            RecentReactionsBar(
                recentEmojiProvider,
                emojiSelectionHandler,
                reactionsToggleAction
            )
        }

        scope.Action(
            MNString.fromStringRes(R.string.smds_share),
            remember(context, comment) { ActionDispatcher(context, comment, 1) }
        )

        if (showOwnerActions) {
            scope.Action(
                MNString.fromStringRes(R.string.edit_comment),
                remember(onEdit) { CommentActionCallback(1, onEdit) }
            )
        }

        scope.Action(
            MNString.fromStringRes(R.string.smds_report),
            remember(onReport) { CommentActionCallback(2, onReport) }
        )

        if (showOwnerActions) {
            scope.Action(
                MNString.fromStringRes(R.string.delete_comment),
                remember(onDelete) { CommentActionCallback(3, onDelete) }
            )
        }

        if (!comment.isUserComment) {
            scope.Action(
                MNString.fromStringRes(R.string.feeds_copy_link),
                remember(comment) { ViewBindingProvider(comment, 6) }::invoke
            )
        }

        scope.Cancel()
        // Logs on every composition of this content, not only the first time the dialog shows.
        Timber.d("Showing Comment More Dialog...")
    }
}
