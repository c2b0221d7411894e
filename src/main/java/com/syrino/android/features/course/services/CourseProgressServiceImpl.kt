/*
 * Turns the server's callback-based progress reset into a suspending call: a deferred result is
 * completed by whichever callback fires first, and the coroutine waits on it.
 */
package com.syrino.android.features.course.services

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Course progress through the app's server.
 */
class CourseProgressServiceImpl : CourseProgressService {
    override suspend fun resetProgress(spaceId: Long): SimpleResult<Unit, CommandError> {
        val result = CompletableDeferred<SimpleResult<Unit, CommandError>>()
        NetworkPresenter.resetCourseProgress(
            null, spaceId,
            MNAction { result.complete(SimpleResult.Success(Unit)) },
            MNConsumer { error -> result.complete(SimpleResult.Failure(error)) }
        )
        // Suspends until either callback completes the deferred; cancelling the calling coroutine
        // ends the wait.
        return result.await()
    }
}
