package com.syrino.android.features.hashtags.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.search.data.HighlightedHashtagData

/**
 * Gets page [page] (from 1) of [pageSize] of the hashtags a space highlights.
 */
fun interface GetHighlightedHashtagsUseCase
{
    suspend operator fun invoke(spaceId: Long, page: Int, pageSize: Int): SimpleResult<List<HighlightedHashtagData>, CommandError>
}
