package com.syrino.android.features.content.shared.data

import android.content.Context
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.app.time.format.TimeFormat
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.reactions.data.EmojiReactionData
import java.io.Serializable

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

    val replyCount: Int
        get() = numReplies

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

    fun getCreatedAtRelative(context: Context): String =
        TimeWizard.formatRelative(data.createdAt, TimeFormat.Relative.Short, context = context)

    override fun toString(): String = "Comment $id on post $postId (reply to $parentId)"
}
