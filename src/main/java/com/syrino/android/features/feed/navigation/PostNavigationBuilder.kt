package com.syrino.android.features.feed.navigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Opens the detail page of a post, given its card or its id (the post is then loaded first).
 * The lesson of a course needs its course's space, which is loaded first when the app does not
 * have it.
 */
class PostNavigationBuilder : Serializable {

    /**
     * The card to open, once known.
     */
    var selectedCard: PostCard? = null

    private var postId: Long = -1L
    private var showSpinner = false
    private var scrollToCommentId = -1L
    private var instanceIndex = -1
    private var startNewComment = false
    var forceRefresh = false
        private set
    private var onSuccess: MNAction? = null
    private var onError: MNConsumer<CommandError>? = null

    val feedCard: PostCard
        get() = selectedCard ?: PostCard.empty()

    fun withPostCard(card: PostCard) = apply { selectedCard = card }

    fun withPostId(id: Long) = apply { postId = id }

    fun withSpinner(show: Boolean) = apply { showSpinner = show }

    fun withScrollToCommentId(commentId: Long) = apply { scrollToCommentId = commentId }

    /**
     * The occurrence of a recurring event to show.
     */
    fun withInstanceIndex(index: Int) = apply { instanceIndex = index }

    /**
     * The page opens with the comment field focused.
     */
    fun withStartNewComment() = apply { startNewComment = true }

    fun withForceRefresh(force: Boolean) = apply { forceRefresh = force }

    fun withSuccessHandler(handler: MNAction?) = apply { onSuccess = handler }

    fun withErrorHandler(handler: MNConsumer<CommandError>?) = apply { onError = handler }

    fun go() {
        val card = selectedCard
        if (card != null && card.post.isNotEmpty) {
            openCard()
            return
        }
        if (showSpinner) LoadingDialog.showTransparent()
        NetworkPresenter.getPost(null, postId, true,
            { postData ->
                if (showSpinner) LoadingDialog.close()
                selectedCard = Feed.storeCard(PostCard.create(postData), true) as PostCard
                openCard()
            },
            { error ->
                if (showSpinner) LoadingDialog.close()
                fail(error)
            })
    }

    /**
     * A lesson whose course space the app lacks (or a forced refresh) loads the space first.
     */
    private fun openCard() {
        val card = feedCard
        if (card.isNotCourseItem) {
            navigateToPost()
        } else if (!OwnableSpace.get(card.owningSpaceId).isValid || forceRefresh) {
            OwnableSpace.refresh(FragmentNavigator.getCurrentFragment(), card.owningSpaceId, null, null,
                { navigateToOwnedPost() },
                { error -> fail(error) })
        } else {
            navigateToOwnedPost()
        }
    }

    fun navigateToPost() {
        Timber.d("Opening post ${feedCard.postId}")
        FragmentNavigator.showFragment(PostDetailFragment.create(feedCard, scrollToCommentId, startNewComment, instanceIndex))
        MNCallback.safeInvoke(onSuccess)
    }

    /**
     * Opens a lesson, in the course space the app now has.
     */
    fun navigateToOwnedPost() {
        navigateToPost()
    }

    fun fail(error: CommandError) {
        Timber.w("Could not open post ${if (postId > 0) postId else feedCard.postId}: ${error.message}")
        val handler = onError
        if (handler != null) handler.accept(error) else DialogUtil.showError(error)
    }
}
