package com.syrino.android.features.course.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult

/**
 * The member's progress through the course of a space.
 */
interface CourseProgressService {
    /** Clears what the member completed in the course of space [spaceId]. */
    suspend fun resetProgress(spaceId: Long): SimpleResult<Unit, CommandError>
}
