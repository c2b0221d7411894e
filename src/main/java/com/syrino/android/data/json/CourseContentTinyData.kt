package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * One entry of a course's table of contents as the server sends it: the overview, a section (with
 * its entries as [children]), a lesson or a quiz.
 */
class CourseContentTinyData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("content_type") var contentType: String = ""
    @JvmField @SerializedName("main_image_url") var mainImageUrl: String? = null
    @JvmField @SerializedName("has_video") var isVideo: Boolean = false
    @JvmField @SerializedName("prompt_type") var promptType: String = ""
    @JvmField @SerializedName("children") var children: List<CourseContentTinyData> = emptyList()

    /** Whether a section shows its entries; kept on the device only. */
    @Transient @JvmField var isExpanded: Boolean = false

    val isOverview: Boolean
        get() = contentType == "overview"
    val isSection: Boolean
        get() = contentType == "section"
    val isLesson: Boolean
        get() = contentType == "lesson"
    val isQuiz: Boolean
        get() = contentType == "quiz"

    fun hasChildren(): Boolean = children.isNotEmpty()

    override fun isEmpty(): Boolean = id == -1L
}
