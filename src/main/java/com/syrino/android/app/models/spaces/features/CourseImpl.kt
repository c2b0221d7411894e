package com.syrino.android.app.models.spaces.features

import com.syrino.android.data.json.CourseProgressData

import com.syrino.android.R
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.SiloData
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.course.constants.TableOfContentsDisplayType
import com.syrino.android.features.course.data.CourseContent
import com.syrino.android.features.course.data.CourseData
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The course of a flex space, read from the course part of its data. The table of contents is
 * kept across reads (it holds which sections are expanded) and made again when the data changes.
 */
class CourseImpl(private var data: FlexSpaceData) : Course<FlexSpaceData> {

    private var content: CourseContent? = null

    private val course: CourseData
        get() = data.course ?: CourseData()

    override fun updateData(data: FlexSpaceData) {
        this.data = data
        content = null
    }

    private fun findCourseTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.COURSE }

    override val id: Course.Id
        get() = Course.Id(course.id)
    override val parentId: Long
        get() = data.id
    override val position: Int
        get() = findCourseTab()?.position ?: -1
    override val name: MNString
        get() = findCourseTab()?.displayName?.toMNString() ?: MNString.fromStringRes(R.string.space_feature_course)
    override val isEnabled: Boolean
        get() = data.course != null && findCourseTab() != null

    override var courseContent: CourseContent
        get() = content ?: CourseContent(course.contents).also { content = it }
        set(value) { content = value }

    /** Takes the member's progress, fetched apart from the space, into the course. */
    fun updateCourseProgress(progress: CourseProgressData) {
        val course = data.course ?: return
        course.currentPostId = progress.currentPostId
        course.completedPostIds = progress.completedPostIds
        course.progress = progress.progress
    }
    override val isContentPreviewEnabled: Boolean
        get() = course.isContentPreviewEnabled
    override val hasOverviewId: Boolean
        get() = course.overviewId != -1L
    override val tableOfContentsDisplayStyle: TableOfContentsDisplayType
        get() = course.displayStyle ?: TableOfContentsDisplayType.LIST
    override val currentPostId: Long
        get() = course.currentPostId
    override val currentPostTitle: String
        get() = course.currentPostTitle
    override val currentPostContextTitle: String
        get() = course.currentPostContextTitle
    override val currentPostImageUrl: String?
        get() = course.currentPostImageUrl
    override val currentPostLink: String
        get() = course.currentPostLink
    override val currentPostVideoFlag: Boolean
        get() = course.currentPostHasVideo
    override val overallCourseProgress: Int
        get() = course.progress
    override val isCourseCompleted: Boolean
        get() = course.isCompleted

    override fun isCompleted(postId: Long): Boolean = postId in course.completedPostIds

    override fun isLocked(postId: Long): Boolean = postId in course.lockedPostIds

    override fun isPreviewEnabled(postId: Long): Boolean = postId in course.previewPostIds

    override fun getLessonSiloPart(part: SiloData.SiloPart): String =
        silo(course.lessonSilo, part, R.string.course_silo_lesson_singular, R.string.course_silo_lesson_plural)

    override fun getCourseContentSiloPart(part: SiloData.SiloPart): String =
        silo(course.courseContentSilo, part, R.string.course_silo_content_singular, R.string.course_silo_content_plural)

    override fun getQuizSiloPart(part: SiloData.SiloPart): String =
        silo(course.quizSilo, part, R.string.course_silo_quiz_singular, R.string.course_silo_quiz_plural)

    /** The space's word, or the app's own when the space names none. */
    private fun silo(silo: SiloData, part: SiloData.SiloPart, singularRes: Int, pluralRes: Int): String =
        silo.get(part).ifBlank {
            MBApplication.getContext().getString(if (part == SiloData.SiloPart.SINGULAR) singularRes else pluralRes)
        }
}
