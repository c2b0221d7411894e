package com.syrino.android.features.feed.cards.post.course

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.models.ArticleCard

/**
 * A lesson of a course. Opening it needs the course's space to be loaded first, because the
 * lesson page shows where it sits in the course.
 */
class CourseItemCard(feedData: FeedData) : ArticleCard(feedData)
{
    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun empty(feedData: FeedData = FeedData()): CourseItemCard = CourseItemCard(feedData)
    }

    /**
     * The course section the lesson is in.
     */
    val sectionId: Long
        get() = post.parentId

    override val canCurrentUserDelete: Boolean
        get() = false
}
