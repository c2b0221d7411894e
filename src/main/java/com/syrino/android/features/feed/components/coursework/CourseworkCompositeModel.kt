package com.syrino.android.features.feed.components.coursework

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.components.BasePostCardModel

/**
 * Model of a [CourseworkComposite]: a lesson or quiz of a course ([courseItemCard]), whether the
 * member has visited it, the request about it under way, what retries a failed one, and the id of
 * the post that comes next (empty at the end of the course).
 */
class CourseworkCompositeModel :
    BasePostCardModel<CourseworkCompositeModel, CourseItemCard>(CourseItemCard.empty()) {

    val courseItemCard: CourseItemCard
        get() = cardModel

    /** The lesson or quiz post itself. */
    val coursework: PostData
        get() = courseItemCard.post

    var markedVisited: Boolean = false

    var pendingRequest: Command? = null

    var retryAction: MNAction? = null

    var nextPost: String = ""
}
