package com.syrino.android.features.feed.models

import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.models.Tag

/**
 * A quick post: a short text with at most one attachment (an image, a video, a file or a link).
 * A quick post tagged as a question asks the members for answers in its comments.
 */
open class QuickPostCard(feedData: FeedData) : PostCard(feedData)
{
    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun empty(feedData: FeedData = FeedData()): QuickPostCard = QuickPostCard(feedData)
    }

    val embeddedLink: EmbeddedLinkData
        get() = if (hasEmbeddedLink) post.embeddedLink else EmbeddedLinkData()

    val hasEmbeddedLink: Boolean
        get() = post.embeddedLink.isNotEmpty

    val files: List<AssetData>
        get() = post.files

    /**
     * The member cropped the image to a ratio of their own, so it is shown at that ratio.
     */
    val hasCroppedImage: Boolean
        get() = post.hasCroppedImage

    val questionTag: Tag
        get() = tags.find { it.isType("Question") } ?: Tag.empty()

    val isQuestion: Boolean
        get() = questionTag.isNotEmpty

    override val canCurrentUserEdit: Boolean
        get() = isCurrentUserPost

    override fun toString(): String = "Quick Post ID: $postId; Question: $isQuestion"
}
