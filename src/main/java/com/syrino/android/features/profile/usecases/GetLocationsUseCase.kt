package com.syrino.android.features.profile.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.result.SimpleResult

/**
 * Finds the places whose name matches a search term, one page of [perPage] at a time, pages
 * counted from 1.
 */
interface GetLocationsUseCase {
    suspend operator fun invoke(searchTerm: String, page: Int, perPage: Int): SimpleResult<List<LocationData>, CommandError>
}
