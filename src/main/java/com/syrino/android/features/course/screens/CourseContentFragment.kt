package com.syrino.android.features.course.screens

import android.os.Bundle
import app.ui.common.ActionConsumer
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.PostData
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.features.detail.constants.PostNavigationCardStyle
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * The content of a course space: a card leading to the lesson or quiz the member goes on with,
 * then a card for every lesson and quiz of the course, in order. Tapping a card opens that
 * coursework; locked coursework is shown locked and does not open.
 */
class CourseContentFragment : FullComponentFragment() {

    val contentSpace: FlexSpace
        get() = FlexSpace.get(getArgumentSafe(ARGUMENT_SPACE_ID, -1L))

    /** The card leading to the coursework the member goes on with; busy while it opens. */
    val navigationCardModel = PostNavigationCardModel()

    override fun onSetupComponents() {
        val course = contentSpace.courseFeature

        if (course.currentPostId != -1L) {
            val current = PostCard.create(PostData().apply {
                id = course.currentPostId
                title = course.currentPostTitle
            })
            navigationCardModel.setPostTitle(course.currentPostTitle)
            navigationCardModel.setOnClickHandler(ActionConsumer(this, current, 7))
            addBodyComponent(PostNavigationCardComponent(navigationCardModel).apply {
                withBottomMarginRes(R.dimen.spacing_2x)
            })
        }

        // Sections only group their entries: their lessons and quizzes are listed in their place.
        val entries = course.courseContentPosts.flatMap { if (it.isSection) it.children else listOf(it) }
        for (entry in entries) {
            val model = PostNavigationCardModel()
            model.setPostTitle(entry.title)
            if (course.isLocked(entry.id)) {
                model.style = PostNavigationCardStyle.LOCKED
            } else {
                model.setOnClickHandler(ActionConsumer(this, entry, 8))
            }
            addBodyComponent(PostNavigationCardComponent(model).apply {
                withBottomMarginRes(R.dimen.spacing_single)
            })
        }
    }

    companion object {
        const val ARGUMENT_SPACE_ID = "space_id"

        @JvmStatic
        fun create(spaceId: Long): CourseContentFragment = CourseContentFragment().apply {
            arguments = Bundle().apply { putLong(ARGUMENT_SPACE_ID, spaceId) }
        }
    }
}
