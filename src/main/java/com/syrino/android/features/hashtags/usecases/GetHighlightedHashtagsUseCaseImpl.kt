/*
 * Implements the highlighted-hashtags use case by passing each call unchanged to the service,
 * which suspends until the server answers and returns either the page or the CommandError.
 */
package com.syrino.android.features.hashtags.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.search.data.HighlightedHashtagData

/**
 * Gets the highlighted hashtags from the server through [service].
 */
class GetHighlightedHashtagsUseCaseImpl(private val service: HashtagsServiceImpl) : GetHighlightedHashtagsUseCase
{
    override suspend fun invoke(spaceId: Long, page: Int, pageSize: Int): SimpleResult<List<HighlightedHashtagData>, CommandError> =
        service.getHighlightedHashtags(spaceId, page, pageSize)
}
