package com.syrino.android.features.feed.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.models.PostCard

/**
 * The model of a component that shows a post, which a detail page fills with its post.
 */
interface PostCardCompositeModel {
    fun setCardModelAsPostCard(card: PostCard)

    /**
     * What tapping the comment button does instead of opening the post.
     */
    fun setOnCommentClick(action: MNAction)
}
