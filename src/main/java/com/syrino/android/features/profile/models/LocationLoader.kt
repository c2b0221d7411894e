/*
 * Loads location results page by page for the current search term and appends each page to the
 * inherited items list. Each next-page request first waits for the location tracker to report
 * back. It then asks the use case for the page numbered by currentPage, with pageSize entries.
 * Paging only moves forward, and clear puts it back at page 1.
 */
package com.syrino.android.features.profile.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.contracts.SearcheableIndexablePageableModel
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.extensions.empty
import com.syrino.android.features.profile.usecases.GetLocationsUseCase
import kotlinx.coroutines.CompletableDeferred

class LocationLoader(
    val pageSize: Int,
    val getLocationsUseCase: GetLocationsUseCase,
) : ListIndexablePageableModel<LocationData>(), SearcheableIndexablePageableModel<LocationData> {

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    private var currentPage by mutableIntStateOf(1)

    override var searchTerm: String by mutableStateOf(String.empty())

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        fetchNext()
    }

    override fun getItemId(item: LocationData): String = item.uniqueKey

    override fun clear() {
        super.clear()
        currentPage = 1
        nextPageLoadStrategy.clear()
    }

    suspend fun fetchNext(): PageLoadResult {
        // Wait for the location update to finish before querying locations
        val deferred = CompletableDeferred<Unit>()
        // Suspends until the tracker invokes the callback; if the tracker never calls it, the
        // fetch never resumes.
        LocationTracker.enableLocationAndUpdate({ deferred.complete(Unit) })
        deferred.await()

        val callResult = getLocationsUseCase(searchTerm, currentPage, pageSize)
        return when (callResult) {
            is SimpleResult.Success -> {
                // Advances only on success, so after page 1 loads the next call asks for page 2,
                // while a failure retries the same page.
                currentPage++
                items.addAll(callResult.data)
                return PageLoadResult.Success(callResult.data.size, false)
            }
            is SimpleResult.Failure -> PageLoadResult.Error(callResult.error as CommandError)
        }
    }
}
