package com.syrino.android.features.content.shared.data

import android.content.Context
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.app.time.format.TimeFormat
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.extensions.baseEmoji
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.features.reactions.helpers.processReactionUpdate
import java.io.Serializable
import timber.log.Timber

/**
 * A comment on the post of [card], or a reply to one (its [parentId] is then the comment it
 * answers; a top-level comment has -1).
 */
class Comment private constructor(val card: PostCard, var data: CommentData) : Serializable {

    companion object {
        @JvmStatic
        fun create(card: PostCard, data: CommentData): Comment = Comment(card, data)
    }

    val id: Long
        get() = data.id

    val postId: Long
        get() = data.postId

    val parentId: Long
        get() = data.replyToId

    val isParent: Boolean
        get() = parentId == -1L

    fun hasParent(): Boolean = !isParent

    /**
     * 0 for a comment, 1 for a reply.
     */
    val depth: Int
        get() = if (isParent) 0 else 1

    val text: String
        get() = data.text

    val creator: PersonThinData
        get() = data.creator

    val actor: Person
        get() = Person.create(data.creator)

    var numReplies: Int
        get() = data.numReplies
        set(value) {
            data.numReplies = value
        }

    var replyCount: Int
        get() = numReplies
        set(value) {
            numReplies = value
        }

    /**
     * Whether the signed-in member answered this comment.
     */
    var hasUserReplied: Boolean = false

    val isUserComment: Boolean
        get() = User.current().isSelf(data.creator)

    val reactions: List<EmojiReactionData>
        get() = data.reactions

    val gifUrl: String
        get() = data.gifUrl

    val hasGif: Boolean
        get() = gifUrl.isNotBlank()

    /**
     * A comment's video is being converted; it can be played once that is done.
     */
    val isVideoProcessing: Boolean
        get() = data.status == "processing"

    /** When the comment last changed; a video being converted started converting then. */
    val updatedAt: String
        get() = data.updatedAt

    /** When the server expects the conversion of the comment's video to be done. */
    val predictedCompletionTime: String
        get() = data.predictedCompletionTime
    /**
     * The member reacts to the comment with [selectedEmoji], or takes back their reaction of its
     * kind when [currentUserReactions] (the emoji they reacted with) holds one. The comment's
     * counts change at once; the server's answer then replaces them, and a refusal puts back what
     * was there. [onComplete] runs once the server has answered, either way.
     */
    fun updateReactions(selectedEmoji: String, currentUserReactions: List<String>, onComplete: () -> Unit)
    {
        val baseEmoji = selectedEmoji.baseEmoji
        val existing = currentUserReactions.find { it.baseEmoji == baseEmoji }
        val removing = existing != null
        val actualEmoji = existing ?: selectedEmoji
        val before = data.reactions
        val reaction = CurrentUserEmojiReactionData(baseEmoji, actualEmoji).also { it.targetableId = id }
        if (removing) UserReactionsRepository.removeReaction(reaction, TargetableType.COMMENT)
        else UserReactionsRepository.addReaction(reaction, TargetableType.COMMENT)
        data.reactions = data.reactions.processReactionUpdate(baseEmoji, actualEmoji, removing, {}, {})
        NetworkPresenter.updateReaction(null, TargetableType.COMMENT, id, baseEmoji, actualEmoji, removing,
            { updated ->
                data.reactions = updated.reactions
                onComplete()
            },
            { error ->
                Timber.w("Reaction on comment $id failed: ${error.message}")
                data.reactions = before
                if (removing) UserReactionsRepository.addReaction(reaction, TargetableType.COMMENT)
                else UserReactionsRepository.removeReaction(reaction, TargetableType.COMMENT)
                onComplete()
            })
    }

    fun getCreatedAtRelative(context: Context): String =
        TimeWizard.formatRelative(data.createdAt, TimeFormat.Relative.Short, context = context)

    override fun toString(): String = "Comment $id on post $postId (reply to $parentId)"
}
