package com.syrino.android.features.reactions.helpers

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.extensions.baseEmoji
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * The member reacts to a post with [emoji], or takes back their reaction of its kind. The post
 * shows the change at once; the server's answer then replaces the post's reactions, and a refusal
 * puts back what was there.
 */
fun PostCard.react(handler: SubscriptionHandler?, emoji: String) {
    val before = post.reactions
    val mineBefore = UserReactionsRepository.getReactionsByTypeAndId(TargetableType.POST, postId)
    val mine = mineBefore.toMutableList()
    val removing = mine.any { it.baseEmoji == emoji.baseEmoji }
    val actualEmoji = mine.find { it.baseEmoji == emoji.baseEmoji }?.emoji ?: emoji
    updateReactions(emoji, mine)
    UserReactionsRepository.setReactions(TargetableType.POST, postId, mine)
    NetworkPresenter.updateReaction(handler, TargetableType.POST, postId, emoji.baseEmoji, actualEmoji, removing,
        { data ->
            post.reactions = data.reactions
            Feed.refreshCard(this)
        },
        { error ->
            Timber.w("Reaction on post $postId failed: ${error.message}")
            post.reactions = before
            UserReactionsRepository.setReactions(TargetableType.POST, postId, mineBefore)
            Feed.refreshCard(this)
            DialogUtil.showError(error)
        })
}
