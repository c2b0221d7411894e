/*
 * Turns a callback-based network request into a suspend call. fetchPost passes success and error
 * callbacks to NetworkPresenter.getPost, and whichever runs first completes a CompletableDeferred
 * with a SimpleResult that the caller awaits.
 */
package com.syrino.android.features.content.posts.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.PostData
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.CompletableDeferred

class PostServiceImpl : PostService {

    override suspend fun fetchPost(postId: Long): SimpleResult<PostData, CommandError> {
        val result = CompletableDeferred<SimpleResult<PostData, CommandError>>()
        NetworkPresenter.getPost(
            MBApplication.getMainActivity(),
            postId,
            true,
            { post: PostData -> result.complete(SimpleResult.success(post)) },
            { error: CommandError -> result.complete(SimpleResult.failure(error)) }
        )
        // Suspends until one callback completes the deferred. A later second completion is
        // ignored, and if neither callback runs this never resumes.
        return result.await()
    }
}
