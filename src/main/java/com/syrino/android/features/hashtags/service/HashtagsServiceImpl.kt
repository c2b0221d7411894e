package com.syrino.android.features.hashtags.service

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.search.data.HighlightedHashtagData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The server's hashtag calls, as suspending functions.
 */
class HashtagsServiceImpl
{
    /**
     * Page [page] (from 1) of [pageSize] of the hashtags space [spaceId] highlights.
     */
    suspend fun getHighlightedHashtags(spaceId: Long, page: Int, pageSize: Int): SimpleResult<List<HighlightedHashtagData>, CommandError> =
        suspendCancellableCoroutine { continuation ->
            NetworkPresenter.getHighlightedHashtags(null, spaceId, page, pageSize,
                { hashtags -> continuation.resume(SimpleResult.success(hashtags)) },
                { error -> continuation.resume(SimpleResult.failure(error)) })
        }
}
