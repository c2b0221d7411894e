package com.syrino.android.features.feed.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of a post's card: the post ([cardModel]) and the screen it is shown in.
 */
abstract class BasePostCardModel<M : BasePostCardModel<M, T>, T : PostCard>(emptyCard: T) :
    BaseComponentModel<M>(), BaseCardModel, PostCardCompositeModel {

    override var feedHost: FeedScreenHost? = null

    var cardModel: T = emptyCard

    /**
     * Set on a detail page, where the comment button goes to the comments below.
     */
    var onCommentClick: MNAction? = null
        private set

    val feedContext: Int
        get() = feedHost?.getHostContext() ?: FeedContext.GLOBAL

    val isDetailMode: Boolean
        get() = FeedContext.isDetailMode(feedContext)

    @Suppress("UNCHECKED_CAST")
    override fun setCardModelAsPostCard(card: PostCard) {
        cardModel = card as T
    }

    override fun setOnCommentClick(action: MNAction) {
        onCommentClick = action
    }
}
