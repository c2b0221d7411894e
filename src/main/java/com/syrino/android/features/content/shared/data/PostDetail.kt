package com.syrino.android.features.content.shared.data

import app.comments.CommentRange
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.features.detail.data.BaseDetailItem
import com.syrino.android.features.detail.data.CommentItem
import com.syrino.android.features.detail.data.CommentPagerItem
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.detail.data.ContentItem
import com.syrino.android.features.detail.data.DetailItemList
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The post of a detail page and the comments loaded for it. Top-level comments and the replies
 * of each comment are loaded page by page, oldest first; [commentRanges] says, for each thread
 * (-1 for the top level), which comments are loaded and how many are not. [items] are the rows
 * the page shows, built again after every change.
 */
class PostDetail(val card: PostCard) {

    companion object {
        const val COMMENT_PAGE_SIZE = 10
        const val REPLY_PAGE_SIZE = 10
        private const val ROOT = -1L
    }

    val post: PostCard
        get() = card

    val postId: Long
        get() = card.postId

    val items = DetailItemList()

    val commentRanges: MutableMap<Long, CommentRange> = HashMap()

    private val rootComments = ArrayList<Comment>()
    private val replies = HashMap<Long, MutableList<Comment>>()

    /**
     * Whether the first page of comments came in.
     */
    var hasLoadedComments: Boolean = false
        private set

    init {
        rebuildItems()
    }

    val detailItemsCount: Int
        get() = items.size

    fun get(position: Int): BaseDetailItem = items[position]

    /**
     * Every loaded comment and reply, in the order they are shown.
     */
    val comments: List<Comment>
        get() = items.filterIsInstance<CommentItem>().map { it.comment }

    val commentsList: List<Comment>
        get() = comments

    fun findComment(commentId: Long): Comment? = comments.find { it.id == commentId }

    /**
     * The row of the comment [commentId], or -1.
     */
    fun findCommentIndex(commentId: Long): Int = items.indexOfFirst { it is CommentItem && it.id == commentId }

    fun findCommentChildIndex(commentId: Long): Int = findCommentIndex(commentId)

    /**
     * How many comments of the thread [parentId] (-1 for the top level) come after the loaded ones.
     */
    fun countCommentsBelow(parentId: Long): Int = commentRanges[parentId]?.below ?: 0

    /**
     * Loads the next page of top-level comments; the first call loads the first page.
     */
    fun fetchComments(handler: SubscriptionHandler?, onSuccess: MNConsumer<List<Comment>>, onError: MNConsumer<CommandError>) {
        val afterId = commentRanges[ROOT]?.lastId
        NetworkPresenter.getComments(handler, postId, afterId, COMMENT_PAGE_SIZE,
            { list -> onSuccess.accept(addComments(list)) },
            { error ->
                Timber.e("Root comments fetch failure: ${error.message}")
                onError.accept(error)
            })
    }

    /**
     * Loads the next page of replies of the comment [parentId].
     */
    fun fetchChildComments(handler: SubscriptionHandler?, parentId: Long, onSuccess: MNConsumer<List<Comment>>, onError: MNConsumer<CommandError>) {
        val afterId = commentRanges[parentId]?.lastId
        NetworkPresenter.getChildrenComments(handler, postId, parentId, parentId, null, afterId, true,
            { list -> onSuccess.accept(addReplies(parentId, list)) },
            { error ->
                Timber.e("Children comments fetch failure: ${error.message}")
                onError.accept(error)
            })
    }

    /**
     * Takes in a page of top-level comments.
     */
    fun addComments(list: ListData<CommentData>): List<Comment> {
        hasLoadedComments = true
        val added = list.items.map { Comment.create(card, it) }.filter { comment -> rootComments.none { it.id == comment.id } }
        rootComments.addAll(added)
        updateRange(ROOT, rootComments, list.totalCountAfter.coerceAtLeast(0))
        rebuildItems()
        return added
    }

    /**
     * Takes in a page of replies of the comment [parentId].
     */
    fun addReplies(parentId: Long, list: ListData<CommentData>): List<Comment> {
        val thread = replies.getOrPut(parentId) { ArrayList() }
        val added = list.items.map { Comment.create(card, it) }.filter { reply -> thread.none { it.id == reply.id } }
        thread.addAll(added)
        val parent = rootComments.find { it.id == parentId }
        if (parent != null && added.any { it.isUserComment }) parent.hasUserReplied = true
        updateRange(parentId, thread, list.totalCountAfter.coerceAtLeast(0))
        rebuildItems()
        return added
    }

    /**
     * A comment the member wrote came back from the server: it joins its thread, and the post
     * counts it.
     */
    fun addComment(data: CommentData): Comment {
        val comment = Comment.create(card, data)
        val existing = findComment(comment.id)
        if (existing != null) {
            existing.data = data
        } else if (comment.isParent) {
            rootComments.add(comment)
            commentRanges[ROOT]?.takeIf { it.below == 0 }?.lastId = comment.id
            card.notifyCommentAdded(data)
        } else {
            replies.getOrPut(comment.parentId) { ArrayList() }.add(comment)
            rootComments.find { it.id == comment.parentId }?.let {
                it.numReplies++
                it.hasUserReplied = true
            }
            commentRanges[comment.parentId]?.takeIf { it.below == 0 }?.lastId = comment.id
            card.notifyCommentAdded(data)
        }
        hasLoadedComments = true
        rebuildItems()
        card.notifyChange()
        return existing ?: comment
    }

    /**
     * A comment was deleted on the server: it leaves the page with its replies.
     */
    fun deleteComment(comment: Comment) {
        if (comment.isParent) {
            rootComments.removeAll { it.id == comment.id }
            replies.remove(comment.id)
            commentRanges.remove(comment.id)
        } else {
            replies[comment.parentId]?.removeAll { it.id == comment.id }
            rootComments.find { it.id == comment.parentId }?.let { parent ->
                parent.numReplies = (parent.numReplies - 1).coerceAtLeast(0)
                parent.hasUserReplied = replies[parent.id].orEmpty().any { it.isUserComment }
            }
        }
        User.current().toggleCommentedOnPost(postId, comments.any { it.id != comment.id && it.isUserComment })
        rebuildItems()
    }

    /**
     * Deletes [comment] on the server; once it is gone it leaves the page ([deleteComment]) and
     * [onSuccess] runs.
     */
    fun deleteComment(handler: SubscriptionHandler, comment: Comment, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        card.deleteComment(handler, comment, {
            deleteComment(comment)
            onSuccess.run()
        }, onError)
    }

    /**
     * Takes the comment's new text and attachment after an edit.
     */
    fun updateComment(data: CommentData) {
        findComment(data.id)?.data = data
        rebuildItems()
    }

    private fun updateRange(parentId: Long, thread: List<Comment>, below: Int) {
        if (thread.isEmpty()) {
            commentRanges.remove(parentId)
            return
        }
        val range = commentRanges[parentId]
        if (range == null) {
            commentRanges[parentId] = CommentRange(thread.first().id, thread.last().id, 0, below)
        } else {
            range.lastId = thread.last().id
            range.below = below
        }
    }

    private fun rebuildItems() {
        items.clear()
        items.add(ContentItem(postId))
        rootComments.forEach { root ->
            items.add(CommentItem(root))
            val thread = replies[root.id].orEmpty()
            thread.forEach { items.add(CommentItem(it)) }
            val notLoaded = if (commentRanges.containsKey(root.id)) countCommentsBelow(root.id) else root.numReplies - thread.size
            if (notLoaded > 0) {
                items.add(CommentPagerItem(root.id, notLoaded, 1, PaginationDirection.FORWARD))
            }
            if (thread.isNotEmpty()) {
                items.add(CommentReplyItem(root, 1))
            }
        }
        val below = countCommentsBelow(ROOT)
        if (below > 0) {
            items.add(CommentPagerItem(ROOT, below, 0, PaginationDirection.FORWARD))
        }
    }
}
