package com.syrino.android.features.feed.models

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.post.course.CourseItemCard

/**
 * A long post with a title and a cover image, written on the web; quizzes and space pages are
 * shown the same way. Lessons of a course are [CourseItemCard]s.
 */
open class ArticleCard(feedData: FeedData) : PostCard(feedData)
{
    companion object
    {
        /**
         * A post that belongs to a course becomes a course item card.
         */
        @JvmStatic
        fun create(feedData: FeedData): ArticleCard = when
        {
            feedData.post.parentId > 0 -> CourseItemCard(feedData)
            else -> ArticleCard(feedData)
        }
    }

    override val canCurrentUserEdit: Boolean
        get() = isHostOrModeratorOrCreator

    val hasTitle: Boolean
        get() = postTitle.isNotBlank()
}
