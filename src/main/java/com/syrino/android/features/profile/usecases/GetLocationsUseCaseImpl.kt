/*
 * Searches places through a LocationService. It trims the term, and on success unwraps the
 * ListData page into a plain list of its items, while a failure passes through unchanged.
 */
package com.syrino.android.features.profile.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.profile.service.LocationService

class GetLocationsUseCaseImpl(private val locationService: LocationService) : GetLocationsUseCase {
    /**
     * Trimming means a term of "  Paris " is sent as "Paris".
     */
    override suspend fun invoke(searchTerm: String, page: Int, perPage: Int): SimpleResult<List<LocationData>, CommandError> =
        when (val result = locationService.getLocations(searchTerm.trim(), page, perPage)) {
            is SimpleResult.Success -> SimpleResult.success(result.data.items.toList())
            is SimpleResult.Failure -> result
        }
}
