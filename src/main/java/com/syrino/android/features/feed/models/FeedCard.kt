package com.syrino.android.features.feed.models

import androidx.databinding.BaseObservable
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.space.SpaceCard
import java.io.Serializable
import timber.log.Timber

/**
 * One item of a feed as the server sends it ([feedData]): a post, a space, or a prompt. [Feed]
 * keeps one card per id, so every screen that shows a card shows the same instance, and
 * [notifyChange] tells all of them to draw it again.
 */
open class FeedCard(var feedData: FeedData) : BaseObservable(), Serializable
{
    companion object
    {
        /**
         * Builds the card a feed item stands for: a post card of the post's type, a space card,
         * the card of the member's profile prompts, or a plain card, which the feed shows with its
         * catch-all binder.
         */
        @JvmStatic
        fun createFromFeedData(feedData: FeedData): FeedCard
        {
            return when
            {
                feedData.post.isNotEmpty -> PostCard.create(feedData)
                feedData.space.isValid -> SpaceCard.create(feedData)
                feedData.prompts.any { it.isAnyType(ProfilePromptSetCard.PROMPT_TYPE) } -> ProfilePromptSetCard.create(feedData)
                else ->
                {
                    Timber.d("Feed item without a post, a space or profile prompts: '${feedData.id}'")
                    FeedCard(feedData)
                }
            }
        }

        /**
         * The card of a search result: its post's card, or a plain card for a result that is no
         * post (a member or a space).
         */
        @JvmStatic
        fun createFromSearchResultData(result: SearchResultData): FeedCard =
            createFromFeedData(if (result.type == SearchResultData.TYPE_POST) FeedData.fromPostData(result.post) else FeedData())

        @JvmStatic
        fun createFromPostData(postData: PostData): FeedCard = PostCard.create(postData)
    }

    val id: String
        get() = feedData.id

    val isEmpty: Boolean
        get() = feedData.isEmpty

    val isNotEmpty: Boolean
        get() = !isEmpty

    /**
     * The colors of the space the card belongs to: the post's space for a post, the space itself
     * for a space card, the current network otherwise.
     */
    open val contextTheme: ThemeData
        get()
        {
            val spaceId = if (feedData.post.isNotEmpty) feedData.post.spaceId else feedData.space.id
            val space = OwnableSpace[spaceId]
            return if (space.isValid) space.theme else Network.current().theme
        }

    /**
     * Called after [feedData] changed, before the change is announced. Cards that keep values
     * built from the data build them again here.
     */
    open fun onFeedDataUpdated()
    {
    }

    /**
     * A comment and its [numReplies] replies were deleted.
     */
    fun notifyCommentDeleted(numReplies: Int)
    {
        val post = feedData.post
        post.commentCount = (post.commentCount - 1 - numReplies).coerceAtLeast(0)
        notifyChange()
    }

    /**
     * Takes the card out of every feed that shows it.
     */
    fun removeCard()
    {
        Feed.removeCard(this)
    }

    /**
     * The member dismissed the card: it leaves every feed.
     */
    fun hideCard()
    {
        Timber.d("Hiding card '$id'")
        removeCard()
    }

    override fun toString(): String = "Feed ID: $id; Class Type: ${javaClass.simpleName}"
}
