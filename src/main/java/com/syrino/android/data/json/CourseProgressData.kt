package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The signed-in member's progress through a course: the lesson they are on, the lessons done and
 * the share of the course done (0 to 100).
 */
class CourseProgressData : JsonData() {
    @JvmField @SerializedName("current_post_id") var currentPostId: Long = -1L
    @JvmField @SerializedName("completed_post_ids") var completedPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("progress") var progress: Int = 0

    override fun isEmpty(): Boolean = currentPostId == -1L && completedPostIds.isEmpty()
}
