/*
 * Turns the callback-based NetworkPresenter.getLocations call into a suspend function. A
 * CompletableDeferred is completed by whichever callback fires, success or failure, while the
 * caller suspends on it. The device's last known coordinates travel with the term and page. The
 * reply's list type comes from a TypeToken built once in the companion.
 */
package com.syrino.android.features.profile.service

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.CompletableDeferred

class LocationServiceImpl : LocationService {
    override suspend fun getLocations(searchTerm: String, page: Int, perPage: Int): SimpleResult<ListData<LocationData>, CommandError> {
        val completableResult: CompletableDeferred<SimpleResult<ListData<LocationData>, CommandError>> = CompletableDeferred()

        // The device position, when there is one, lets the server rank nearby places first.
        NetworkPresenter.getLocations<LocationData>(
            MBApplication.getMainActivity(),
            searchTerm,
            LocationTracker.getLocationLatitude(false),
            LocationTracker.getLocationLongitude(false),
            page,
            perPage,
            LOCATION_LIST,
            { completableResult.complete(SimpleResult.success(it)) },
            { completableResult.complete(SimpleResult.failure(it)) }
        )

        // Suspends until one of the callbacks completes the deferred; it takes only the first
        // result, and later complete calls return false.
        return completableResult.await()
    }

    private companion object {
        /**
         * The anonymous TypeToken subclass keeps ListData's generic argument, so the reply can be
         * read as a ListData of LocationData.
         */
        val LOCATION_LIST = object : TypeToken<ListData<LocationData>>() {}.type
    }
}
