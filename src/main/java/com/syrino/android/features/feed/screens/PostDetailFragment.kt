/*
 * Shows one post with its comments, and a composer bar for new comments, replies and edits.
 * onCreate builds three things: the PostDetail from the card (preferring the copy Feed already
 * holds), a DraftComment registered in DraftRepository under a per-post key, and the composer bar.
 * onSetupComponents adds the title, the recycler and, when comments are enabled, the composer. The
 * first onResume loads the post and its comments. A change to a single comment is sent as its id
 * through a shared flow that each bound row filters for its own id. Loads that add or remove rows
 * redraw the whole adapter instead. The draft's key is removed again in onDestroy.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.models.User
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.data.CommentItem
import com.syrino.android.features.detail.data.CommentPagerItem
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A post in full with its comments: the post, then its comments oldest first with their replies,
 * and rows that load the comments and replies not loaded yet. The field at the bottom writes a
 * comment, or a reply to the thread the member picked.
 */
class PostDetailFragment : FullComponentFragment(), FeedScreenHost {

    companion object {
        private const val ARG_CARD = "card"
        private const val ARG_SCROLL_TO_COMMENT = "scroll_to_comment_id"
        private const val ARG_START_NEW_COMMENT = "start_new_comment"
        private const val ARG_INSTANCE_INDEX = "instance_index"

        /**
         * A scroll id of -1 means no comment to scroll to; scrollToHighlightedComment ignores any
         * id of 0 or below.
         */
        @JvmStatic
        @JvmOverloads
        fun create(card: PostCard, scrollToCommentId: Long = -1L, startNewComment: Boolean = false, instanceIndex: Int = -1): PostDetailFragment =
            PostDetailFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putSerializable(ARG_CARD, card)
                    putLong(ARG_SCROLL_TO_COMMENT, scrollToCommentId)
                    putBoolean(ARG_START_NEW_COMMENT, startNewComment)
                    putInt(ARG_INSTANCE_INDEX, instanceIndex)
                }
            }
    }

    lateinit var postDetail: PostDetail
        private set

    /**
     * The comment the page was opened to, shown highlighted; -1 for none.
     */
    var commentHighlighted: Long = -1L

    /**
     * Asked first when a comment's buttons are tapped; while a comment is being sent, the taps
     * are kept from them.
     */
    val touchHandler = MNResult { composerBarModel.isBusy }

    val titleComponent: TitleComponent by lazy { TitleComponent(TitleModel.createFor(this)) }

    private val recyclerModel = RecyclerModel()
    val recyclerComponent = RecyclerComponent(recyclerModel)
    val recyclerAdapter: PostDetailAdapter by lazy { PostDetailAdapter(this) }

    lateinit var draft: DraftComment
        private set
    /**
     * The key ties the draft to the post, and the GIF picker is given the same key so it reaches
     * this draft.
     */
    private val draftRepositoryKey: String
        get() = "post_comment_${postDetail.postId}"
    lateinit var composerBarModel: ComposerBarModel
        private set
    lateinit var composerBar: ComposerBarComponent
        private set

    /**
     * The ids of comments that changed; a comment's row redraws when its id comes by.
     */
    private val commentUpdates = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /**
     * Set from the arguments; it makes the first load also focus the composer.
     */
    private var startNewComment = false
    /**
     * Makes the load happen on the first resume only, not each time the screen comes back.
     */
    private var loadedOnce = false

    fun getPostCard(): PostCard = postDetail.card

    override fun getHostContext(): Int = FeedContext.DETAIL

    /**
     * Falls back to the current network when the card's owning space id does not resolve to a
     * valid space.
     */
    override fun getPrimarySpaceContext(): OwnableSpace =
        OwnableSpace[getPostCard().owningSpaceId].takeIf { it.isValid } ?: Network.current()

    override fun canBodyScroll(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argumentCard = getArgumentSafe(ARG_CARD, PostCard.empty())
        // A card that Feed already holds is preferred over the copy in the arguments, so this page
        // works on that same object. The copy from the arguments is used only when Feed has none.
        val card = Feed.findCard(argumentCard.id) as? PostCard ?: argumentCard
        postDetail = PostDetail(card)
        commentHighlighted = getArgumentSafe(ARG_SCROLL_TO_COMMENT, -1L)
        startNewComment = getArgumentSafe(ARG_START_NEW_COMMENT, false)
        draft = DraftComment(card.postId)
        // Registered here, before the composer exists, so the GIF picker can find the draft by
        // key.
        DraftRepository.set(draftRepositoryKey, draft)
        composerBarModel = ComposerBarModel(draft).apply {
            hint = MNString.fromStringRes(R.string.comment_hint)
            // The composer's send and GIF buttons call back into this fragment.
            onCommit = { commitComment() }
            onGifClick = { openGifPicker() }
        }
        composerBar = ComposerBarComponent(composerBarModel)
    }

    override fun onSetupComponents() {
        titleComponent.model.setTitle(getPostCard().postTypeFriendly)
        addHeaderComponent(titleComponent)
        recyclerModel.setAdapter(recyclerAdapter)
            .setLayoutManager(LinearLayoutManager(getViewContext()))
            .setSwipeToRefreshEnabled(true)
            .setOnRefreshListener { refreshDetail() }
        addBodyComponent(recyclerComponent)
        // The composer bar is still built when comments are disabled; it is just not added.
        if (getPostCard().commentsEnabled) addFooterComponent(composerBar)
    }

    override fun onResume() {
        super.onResume()
        if (!loadedOnce) {
            loadedOnce = true
            refreshDetail()
            // Focus is asked for as soon as the load starts, not after it finishes.
            if (startNewComment) composerBar.focusInput()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DraftRepository.remove(draftRepositoryKey)
    }

    /**
     * Loads the post and the first page of its comments again.
     */
    fun refreshDetail() {
        val card = getPostCard()
        // Runs in two steps. First the card refreshes. Then a new PostDetail is built from it,
        // which drops the comments loaded so far, and the first page of comments is fetched. The
        // list is redrawn after each step, and a failure at either step stops the spinner and
        // shows the error.
        card.refresh(this, {
            postDetail = PostDetail(card)
            recyclerAdapter.notifyDataSetChanged()
            postDetail.fetchComments(this, {
                recyclerComponent.toggleRecyclerRefreshing(false)
                recyclerAdapter.notifyDataSetChanged()
                scrollToHighlightedComment()
            }, { error ->
                recyclerComponent.toggleRecyclerRefreshing(false)
                DialogUtil.showError(error)
            })
        }, { error ->
            recyclerComponent.toggleRecyclerRefreshing(false)
            DialogUtil.showError(error)
        })
    }

    private fun scrollToHighlightedComment() {
        // An id of 0 or below means nothing is highlighted.
        if (commentHighlighted <= 0) return
        // When the comment is not among the loaded items, the index is negative and nothing
        // scrolls. This runs after comments load, after the web view loads and after a commit, so
        // a later call can succeed where an earlier one found nothing.
        val index = postDetail.findCommentIndex(commentHighlighted)
        if (index >= 0) recyclerComponent.recycler.scrollToPosition(index)
    }

    fun scrollToComments() {
        // Position 1 is the first row after the post. When the list holds only the post, nothing
        // scrolls, but the composer is still focused.
        if (postDetail.detailItemsCount > 1) recyclerComponent.recycler.smoothScrollToPosition(1)
        composerBar.focusInput()
    }

    /**
     * The post's own page finished loading in its web view.
     */
    fun onWebViewWindowLoaded() {
        scrollToHighlightedComment()
    }

    /**
     * Redraws [component] whenever its comment changes, until its row is recycled.
     */
    suspend fun bindCommentUpdates(component: CommentComponent, adapter: PostDetailAdapter) {
        // Each bound row keeps only ids matching its own comment. The comment is looked up again
        // in postDetail so the row renders the latest copy, and the current copy is kept when the
        // lookup finds nothing. The collection never ends by itself; it stops only when the
        // coroutine running it is cancelled.
        commentUpdates.filter { it == component.model.comment.id }.collect {
            postDetail.findComment(it)?.let { comment -> component.model.comment = comment }
            component.renderAndPopulate()
        }
    }

    fun notifyCommentChanged(comment: Comment) {
        // tryEmit never suspends. The flow keeps no replay, so an id emitted while no row is
        // collecting is lost. When the 16-slot buffer is full, tryEmit returns false and the id is
        // dropped.
        commentUpdates.tryEmit(comment.id)
    }

    /**
     * Shows [comment]: it is marked as the one to look at, redrawn, and scrolled to.
     */
    fun handleComment(comment: Comment) {
        commentHighlighted = comment.id
        notifyCommentChanged(comment)
        scrollToHighlightedComment()
    }

    /**
     * Shows [comment], a reply of [parent] when it has one: the parent's thread is redrawn too.
     */
    fun handleComments(parent: Comment?, comment: Comment) {
        // The parent's row is redrawn first, so its thread reflects the reply before the reply
        // itself is highlighted and scrolled to.
        parent?.let { notifyCommentChanged(it) }
        handleComment(comment)
    }

    /**
     * Loads the comments (or replies) [item] stands for.
     */
    fun onCommentPagerClick(item: CommentPagerItem, component: CommentPagerComponent, adapter: PostDetailAdapter) {
        // Repeated taps are ignored while this pager is already loading.
        if (component.model.isBusy) return
        component.model.markBusy()
        val onLoaded = { _: List<Comment> ->
            component.model.markIdle()
            adapter.notifyDataSetChanged()
        }
        val onError = { error: com.syrino.android.app.network.CommandError ->
            component.model.markIdle()
            DialogUtil.showError(error)
        }
        // A parent id of -1 marks a pager for top-level comments. Any other id loads that parent's
        // replies. Both paths redraw the whole adapter on success.
        if (item.parentId == -1L) {
            postDetail.fetchComments(this, onLoaded, onError)
        } else {
            postDetail.fetchChildComments(this, item.parentId, onLoaded, onError)
        }
    }

    /** Whether a comment is being sent. */
    var isSubmitting: Boolean = false

    /** The post shown. */
    fun currentPost(): PostCard = getPostCard()

    /** The next comment answers [comment]'s thread. */
    fun replyToComment(comment: Comment) = startReply(comment)

    /** The next comment answers the post itself. */
    fun replyToPost() {
        // With no reply target, the next comment is top-level, and the "replying to" line is
        // cleared.
        draft.replyTo(null)
        composerBarModel.contextText = MNString.EMPTY
        composerBarModel.markDirty()
        composerBar.focusInput()
    }

    fun onCommentReplyClick(item: CommentReplyItem) {
        startReply(item.parent)
    }

    /**
     * The next comment answers [comment]'s thread.
     */
    fun startReply(comment: Comment) {
        draft.replyTo(comment)
        // The composer shows whose thread the comment will answer.
        composerBarModel.contextText = MNString.fromStringRes(R.string.comment_replying_to, comment.creator.getFullName())
        composerBarModel.markDirty()
        composerBar.focusInput()
    }

    /**
     * The member changes their [comment]: its text goes into the field.
     */
    fun startEdit(comment: Comment) {
        // The draft switches to editing this comment, and the field starts from the comment's
        // current text.
        draft.edit(comment)
        composerBarModel.contextText = MNString.fromStringRes(R.string.edit_comment)
        composerBarModel.setText(comment.text)
        composerBarModel.markDirty()
        composerBar.focusInput()
    }

    private fun commitComment() {
        // Read before sending, so the success callback chooses between update and add by the mode
        // at send time.
        val wasEditing = draft.isEditing
        // While busy, touchHandler reports true, which holds off taps on the comments' buttons.
        composerBarModel.markBusy()
        draft.commit(this, { data: CommentData ->
            composerBarModel.markIdle()
            composerBarModel.contextText = MNString.EMPTY
            composerBarModel.setText("")
            composerBarModel.markDirty()
            // An edit replaces the existing comment's data. A new comment is added to postDetail,
            // the post is marked as commented by the member, and the new comment is highlighted so
            // the following scroll goes to it.
            if (wasEditing) {
                postDetail.updateComment(data)
                ToastUtil.showDefault(R.string.post_comment_update_success)
            } else {
                val comment = postDetail.addComment(data)
                User.current().toggleCommentedOnPost(postDetail.postId, true)
                commentHighlighted = comment.id
                ToastUtil.showDefault(R.string.post_comment_added_success)
            }
            recyclerAdapter.notifyDataSetChanged()
            scrollToHighlightedComment()
        }, { error ->
            composerBarModel.markIdle()
            Timber.w("Could not save the comment: ${error.message}")
            DialogUtil.showError(error)
        })
    }

    private fun openGifPicker() {
        // The popup is given the draft's key, so the GIF it picks lands in this draft.
        val popup = GifPickerPopup.create(draftRepositoryKey, composerBarModel.analyticsContext)
        FragmentNavigator.showFragmentForResult(popup)
    }

    override fun onFragmentResult(requestId: String, result: Serializable?) {
        super.onFragmentResult(requestId, result)
        // The composer re-reads its asset after any fragment result, whatever its request id.
        composerBarModel.notifyAssetChange()
    }
}
