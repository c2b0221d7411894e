package com.syrino.android.app.models.spaces.features

import com.syrino.android.data.json.CourseProgressData
import com.syrino.android.data.json.ListData

/**
 * The course of a space as the app holds it: its content (the lessons, as the server lists them)
 * and the signed-in member's progress through it.
 */
class CourseImpl(val parentId: Long) : java.io.Serializable {
    var courseContent: ListData<*>? = null

    private var progress = CourseProgressData()

    val currentPostId: Long
        get() = progress.currentPostId

    val overallCourseProgress: Int
        get() = progress.progress

    fun isCompleted(postId: Long): Boolean = postId in progress.completedPostIds

    fun updateCourseProgress(data: CourseProgressData) {
        progress = data
    }
}
