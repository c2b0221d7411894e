package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.data.json.SiloData
import com.syrino.android.features.course.constants.TableOfContentsDisplayType
import com.syrino.android.features.course.data.CourseContent
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The course of a space: its table of contents and the member's progress through it.
 */
interface Course<T> : Feature<T>
{
    override val id: Id

    val courseContent: CourseContent

    /** The top-level entries of the table of contents. */
    val courseContentPosts: List<CourseContentTinyData>
        get() = courseContent.contents

    val isContentPreviewEnabled: Boolean

    val hasOverviewId: Boolean

    val tableOfContentsDisplayStyle: TableOfContentsDisplayType

    /** The post the member goes on with, and how it is shown on the progress button. */
    val currentPostId: Long
    val currentPostTitle: String
    val currentPostContextTitle: String
    val currentPostImageUrl: String?
    val currentPostLink: String
    val currentPostVideoFlag: Boolean

    /** How far the member is through the course, in percent. */
    val overallCourseProgress: Int

    val isCourseCompleted: Boolean

    fun isCompleted(postId: Long): Boolean

    fun isLocked(postId: Long): Boolean

    fun isPreviewEnabled(postId: Long): Boolean

    fun getLessonSiloPart(part: SiloData.SiloPart): String

    fun getCourseContentSiloPart(part: SiloData.SiloPart): String

    fun getQuizSiloPart(part: SiloData.SiloPart): String

    /**
     * The title of the card shown once the member finished [card]: the post that comes next
     * ([nextPost]), or, with none left, that every lesson (every quiz when [isQuiz]) is done.
     */
    fun getActionPromptTitle(card: CourseItemCard, nextPost: PostData, isQuiz: Boolean): MNString =
        if (nextPost.isEmpty()) {
            MNString.fromStringRes(R.string.course_progress_complete_title,
                if (isQuiz) getQuizSiloPart(SiloData.SiloPart.SINGULAR) else getLessonSiloPart(SiloData.SiloPart.SINGULAR))
        } else {
            MNString.fromStringRes(R.string.course_action_prompt_next, card.post.title, nextPost.title)
        }

    /**
     * Loads the course's table of contents and the member's progress (the space itself carries
     * only their outline), then runs [onSuccess].
     */
    fun fetchSupplementalCourseData(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>)

    /**
     * Opens the coursework post [postId] (a lesson or quiz, as [promptType] says); [onSuccess]
     * runs once it shows, [onError] when it cannot.
     */
    fun handleCourseworkNavigation(postId: Long, promptType: String, onSuccess: MNAction? = null,
                                   onError: MNConsumer<CommandError>? = null)
    {
        ContentController.selectPostId(postId)
            .withSpinner(true)
            .withSuccessHandler(onSuccess)
            .withErrorHandler(onError ?: MNConsumer { DialogUtil.showError(it) })
            .go()
    }

    class Id(override val value: Long) : Feature.FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.COURSE

    object EMPTY : Course<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: Id = Id(-1)
        override val courseContent: CourseContent = CourseContent(emptyList())
        override val isContentPreviewEnabled: Boolean = false
        override val hasOverviewId: Boolean = false
        override val tableOfContentsDisplayStyle: TableOfContentsDisplayType = TableOfContentsDisplayType.LIST
        override val currentPostId: Long = -1L
        override val currentPostTitle: String = ""
        override val currentPostContextTitle: String = ""
        override val currentPostImageUrl: String? = null
        override val currentPostLink: String = ""
        override val currentPostVideoFlag: Boolean = false
        override val overallCourseProgress: Int = 0
        override val isCourseCompleted: Boolean = false
        override fun isCompleted(postId: Long): Boolean = false
        override fun isLocked(postId: Long): Boolean = false
        override fun isPreviewEnabled(postId: Long): Boolean = false
        override fun getLessonSiloPart(part: SiloData.SiloPart): String = ""
        override fun getCourseContentSiloPart(part: SiloData.SiloPart): String = ""
        override fun getQuizSiloPart(part: SiloData.SiloPart): String = ""
        override fun fetchSupplementalCourseData(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>)
        {
            onError.accept(CommandError.genericError())
        }
        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }
}
