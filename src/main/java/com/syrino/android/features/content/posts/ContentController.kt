/*
 * Gathers one navigation target and a set of options, then on go hands them to either the post or
 * the space-about navigation builder. A select function fixes the target through the private
 * constructor; the with functions change the options and return the same instance, so calls chain
 * before go. Options reach only the builder that uses them: spinner, comment scroll and instance
 * index go to posts; plan skipping, bottom scroll, bundled product mode and the dismiss listener
 * go to about pages; success and error handlers go to both.
 */
package com.syrino.android.features.content.posts

import android.content.Intent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import timber.log.Timber

/**
 * Opens content: the detail page of a post (by its card or its id), the about page of a space
 * (by the space or its id) or the network's info page. Select what to open, set the options and
 * call [go].
 */
class ContentController private constructor(
    private val card: FeedCard? = null,
    private val postId: Long = -1L,
    private val space: Space? = null,
    private val spaceId: Long = -1L,
    private val networkInfo: Boolean = false
) {
    companion object {
        @JvmStatic
        fun selectCard(card: FeedCard): ContentController = ContentController(card = card)

        @JvmStatic
        fun selectPostId(id: Long): ContentController = ContentController(postId = id)

        @JvmStatic
        fun selectSpaceForAboutPopup(space: Space): ContentController = ContentController(space = space)

        @JvmStatic
        fun selectSpaceIdForAboutPopup(id: Long): ContentController = ContentController(spaceId = id)

        @JvmStatic
        fun selectNetworkInfo(): ContentController = ContentController(networkInfo = true)
    }

    /**
     * Every option is passed on as it stands, so these defaults reach the builder when no with
     * call set them.
     */
    private var spinner = false
    private var scrollToCommentId = -1L
    private var instanceIndex = -1
    private var forceSkipPlanAboutPage = false
    private var scrolledToBottom = false
    private var bundledProductMode = false
    private var dismissListener: MNConsumer<Intent>? = null
    private var successHandler: MNAction? = null
    private var errorHandler: MNConsumer<CommandError>? = null

    fun withSpinner(show: Boolean) = apply { spinner = show }

    fun withScrollToCommentId(commentId: Long) = apply { scrollToCommentId = commentId }

    fun withInstanceIndex(index: Int) = apply { instanceIndex = index }

    /**
     * A space with a plan opens its about page rather than the plan's.
     */
    fun withForceSkipPlanAboutPage(skip: Boolean) = apply { forceSkipPlanAboutPage = skip }

    fun withScrolledToBottom(scrolled: Boolean) = apply { scrolledToBottom = scrolled }

    fun withBundledProductMode(enabled: Boolean) = apply { bundledProductMode = enabled }

    /**
     * [listener] gets the result the about page closes with.
     */
    fun withDismissListener(listener: MNConsumer<Intent>?) = apply { dismissListener = listener }

    fun withSuccessHandler(handler: MNAction?) = apply { successHandler = handler }

    fun withErrorHandler(handler: MNConsumer<CommandError>?) = apply { errorHandler = handler }

    /**
     * Failures are only logged.
     */
    fun withLoggingErrorHandler() = apply {
        // Replaces any handler set before; whichever of withErrorHandler and
        // withLoggingErrorHandler runs last wins.
        errorHandler = MNConsumer { error -> Timber.w("Could not open content: ${error.message}") }
    }

    fun go() {
        // Posts win over about pages: a card or a positive post id opens the post. Ids of 0 or
        // below count as unset, so selectPostId(0) logs a warning and opens nothing.
        when {
            card != null || postId > 0 -> openPost()
            space != null || spaceId > 0 || networkInfo -> openAbout()
            else -> Timber.w("Nothing selected to open")
        }
    }

    private fun openPost() {
        val builder = PostNavigationBuilder()
            .withSpinner(spinner)
            .withScrollToCommentId(scrollToCommentId)
            .withInstanceIndex(instanceIndex)
            .withSuccessHandler(successHandler)
            .withErrorHandler(errorHandler)
        // Only a PostCard is handed over as a card; any other FeedCard leaves the builder with
        // postId, which selectCard leaves at -1.
        val postCard = card as? PostCard
        if (postCard != null) builder.withPostCard(postCard) else builder.withPostId(postId)
        builder.go()
    }

    private fun openAbout() {
        val builder = SpaceAboutNavigationBuilder()
        // A space beats a space id, and with neither the current network is opened, which is the
        // selectNetworkInfo case.
        when {
            space != null -> builder.withSpace(space)
            spaceId > 0 -> builder.withSpaceId(spaceId)
            else -> builder.withSpace(Network.current())
        }
        builder.withForceSkipPlanAboutPage(forceSkipPlanAboutPage)
            .withScrolledToBottom(scrolledToBottom)
            .withBundledProductMode(bundledProductMode)
            .withDismissListener(dismissListener)
            .withSuccessHandler(successHandler)
            .withErrorHandler(errorHandler)
            .go()
    }
}
