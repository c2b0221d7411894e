package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.User

/**
 * A poll: members pick among [choices], and see how the others voted once they did. A "poll"
 * post without choices is a question, shown as a [QuickPostCard].
 */
abstract class PollCard(feedData: FeedData) : PostCard(feedData)
{
    companion object
    {
        @JvmStatic
        fun create(feedData: FeedData): PostCard = when (feedData.post.pollType.lowercase())
        {
            "percentage" -> PollPercentageCard(feedData)
            "list" -> PollMultipleChoiceCard(feedData)
            "continuous" -> PollHotColdCard(feedData)
            else -> QuickPostCard(feedData)
        }

        /**
         * The poll was answered: the card takes the post as the server now has it.
         */
        @JvmStatic
        fun handlePostUpdate(card: PollCard, onComplete: MNAction, postData: PostData)
        {
            card.updateFromPostData(postData)
            onComplete.run()
        }
    }

    val choices: List<ChoiceData>
        get() = post.choices

    /** The colour the poll is drawn on, as its author chose it (none: [MNColor.EMPTY]). */
    val backgroundColor: MNColor
        get() = MNColor.fromString(post.pollBackgroundColor)

    val totalVotes: Int
        get() = choices.sumOf { it.votes }

    private var answeredHere = false

    val hasCurrentUserAnswered: Boolean
        get() = answeredHere || User.current().hasAnsweredPoll(postId)

    /**
     * The member answered the poll in the app.
     */
    fun markAnswered()
    {
        answeredHere = true
    }

    /**
     * The share of the votes [choice] got, from 0 to 100.
     */
    fun getPercentage(choice: ChoiceData): Int = if (totalVotes == 0) 0 else (choice.votes * 100f / totalVotes).toInt()
}

/**
 * A poll whose choices show the share of the votes each got.
 */
class PollPercentageCard(feedData: FeedData) : PollCard(feedData)

/**
 * A poll where members pick one choice of a list.
 */
class PollMultipleChoiceCard(feedData: FeedData) : PollCard(feedData)

/**
 * A poll on a scale from cold to hot.
 */
class PollHotColdCard(feedData: FeedData) : PollCard(feedData)
