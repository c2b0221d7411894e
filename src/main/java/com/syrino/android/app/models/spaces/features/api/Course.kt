package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.data.json.CourseContentTinyData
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
        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }
}
