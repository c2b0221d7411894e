package com.syrino.android.features.profile.service

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.result.SimpleResult

/**
 * Reads places from the server, for a member to pick as their location.
 */
interface LocationService {
    suspend fun getLocations(searchTerm: String, page: Int, perPage: Int): SimpleResult<ListData<LocationData>, CommandError>
}
