/*
 * Rolls back an optimistic reaction change on a comment after the request fails. A failed update
 * removes the reaction from the user reactions repository and from the local list. A failed delete
 * adds it back to both. Both paths call onComplete only after the repository and the list are
 * updated.
 */
package app.comments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.TargetableData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.UserReactionsRepository

import java.io.Serializable

import timber.log.Timber

/**
 * A single multiplexed [MNConsumer] handling failed comment reaction requests;
 * [kind] selects the update or the delete case.
 */
class ReactionErrorHandler(
    private val kind: Int,
    private val comment: Comment,
    private val emojiId: String,
    private val emojiName: String,
    private val reactions: MutableList<TargetableData>,
    private val onComplete: () -> Unit
) : MNConsumer<CommandError>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(commandError: CommandError) {
        when (kind) {
            // Rollback optimistic reaction update
            0 -> {
                Timber.w("Reaction Update Failed: " + commandError.message)

                // The repository entry is described by the emoji id and name, plus the comment's
                // id and the COMMENT type set through apply before the call.
                UserReactionsRepository.removeReaction(
                    CurrentUserEmojiReactionData(emojiId, emojiName).apply {
                        targetableId = comment.id
                        targetableType = TargetableType.COMMENT
                    },
                    TargetableType.COMMENT
                )

                // removeIf drops every list entry whose id equals emojiId, so repeated entries are
                // removed as well.
                reactions.removeIf { data -> data.id == emojiId }
                onComplete()
            }
            // Rollback optimistic reaction deletion
            else -> {
                Timber.w("Reaction Delete Failed: " + commandError.message)

                UserReactionsRepository.addReaction(
                    CurrentUserEmojiReactionData(emojiId, emojiName).apply {
                        targetableId = comment.id
                        targetableType = TargetableType.COMMENT
                    },
                    TargetableType.COMMENT
                )

                // A separate instance from the one given to the repository is appended, so the
                // list and the repository do not share the object.
                reactions.add(
                    CurrentUserEmojiReactionData(emojiId, emojiName).apply {
                        targetableId = comment.id
                        targetableType = TargetableType.COMMENT
                    }
                )
                onComplete()
            }
        }
    }
}
