package com.syrino.android.features.course.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.SiloData
import com.syrino.android.features.course.constants.TableOfContentsDisplayType

/**
 * The course of a space as the server sends it: its table of contents, where the member stands
 * in it (the post to go on with, what is done, locked or open to preview) and the words the space
 * uses for lessons, content and quizzes.
 */
class CourseData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("overview_id") var overviewId: Long = -1L
    @JvmField @SerializedName("content_preview_enabled") var isContentPreviewEnabled: Boolean = false
    @JvmField @SerializedName("table_of_contents_display_style") var displayStyle: TableOfContentsDisplayType? = TableOfContentsDisplayType.LIST
    @JvmField @SerializedName("contents") var contents: List<CourseContentTinyData> = emptyList()
    @JvmField @SerializedName("current_post_id") var currentPostId: Long = -1L
    @JvmField @SerializedName("current_post_title") var currentPostTitle: String = ""
    @JvmField @SerializedName("current_post_context_title") var currentPostContextTitle: String = ""
    @JvmField @SerializedName("current_post_image_url") var currentPostImageUrl: String? = null
    @JvmField @SerializedName("current_post_link") var currentPostLink: String = ""
    @JvmField @SerializedName("current_post_has_video") var currentPostHasVideo: Boolean = false
    @JvmField @SerializedName("progress") var progress: Int = 0
    @JvmField @SerializedName("completed") var isCompleted: Boolean = false
    @JvmField @SerializedName("completed_post_ids") var completedPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("locked_post_ids") var lockedPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("preview_post_ids") var previewPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("lesson_silo") var lessonSilo: SiloData = SiloData()
    @JvmField @SerializedName("course_content_silo") var courseContentSilo: SiloData = SiloData()
    @JvmField @SerializedName("quiz_silo") var quizSilo: SiloData = SiloData()

    override fun isEmpty(): Boolean = id == -1L
}
