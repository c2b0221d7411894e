package com.syrino.android.features.detail.data

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.features.content.shared.data.Comment

/**
 * One row of a post's detail page: the post itself, a comment, a "more comments" row or a
 * "reply" row.
 */
abstract class BaseDetailItem {
    abstract val id: Long
}

/**
 * The post, at the top of its detail page.
 */
class ContentItem(override val id: Long) : BaseDetailItem()

class CommentItem(var comment: Comment) : BaseDetailItem() {
    override val id: Long
        get() = comment.id

    val depth: Int
        get() = comment.depth
}

/**
 * Stands for [count] comments that are not loaded yet: the replies of [parentId], or, for -1, the
 * top-level comments. Tapping it loads them.
 */
class CommentPagerItem(
    val parentId: Long,
    var count: Int,
    val depth: Int,
    val direction: PaginationDirection
) : BaseDetailItem() {
    override val id: Long
        get() = parentId
}

/**
 * The row under a thread to answer its comment [parent].
 */
class CommentReplyItem(val parent: Comment, val depth: Int) : BaseDetailItem() {
    override val id: Long
        get() = parent.id

    fun buildText(): MNString = MNString.fromStringRes(R.string.comment_reply_to, parent.creator.firstName)

    /** The comment a reply from this row answers: always the thread's comment. */
    val hasTargetComment: Boolean
        get() = true

    val targetComment: Comment
        get() = parent

    val targetCommentId: Long
        get() = parent.id
}

/**
 * The rows of a detail page, in the order they are shown.
 */
class DetailItemList : ArrayList<BaseDetailItem>() {

    /**
     * Takes out the reply at [childLoc] of the comment at [parentLoc], which then has one reply
     * less.
     */
    fun removeChild(parentLoc: Int, childLoc: Int) {
        if (childLoc in indices) removeAt(childLoc)
        (getOrNull(parentLoc) as? CommentItem)?.comment?.let { it.numReplies = (it.numReplies - 1).coerceAtLeast(0) }
    }
}
