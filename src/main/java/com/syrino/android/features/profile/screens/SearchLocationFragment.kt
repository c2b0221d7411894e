/*
 * Lets the member search places and pick one as their location. Each new search term clears the
 * paged location loader, sets the term on it and refreshes the list adapter. A pick goes to
 * setLocation, which ends the screen with the place as its result. When saving on the server, the
 * place is set on the member and committed first, and the screen closes only once the commit
 * succeeds.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.service.LocationServiceImpl
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Lets the member search for a place and pick it as their location. The place picked is the
 * screen's result; with "save on server", it is also saved to the member's profile first.
 */
class SearchLocationFragment : FullComponentFragment() {

    /**
     * Built on first use; each page asks for up to PAGE_SIZE (100) places.
     */
    val locationLoader: Lazy<LocationLoader> = lazy { LocationLoader(PAGE_SIZE, GetLocationsUseCaseImpl(LocationServiceImpl())) }

    val loader: LocationLoader
        get() = locationLoader.value

    val resultsAdapter: Lazy<Any?> = lazy(LocationSearchProvider(this, 1))

    /**
     * Read once, on the first pick, from LocationSearchProvider in mode 0, whose result must be a
     * Boolean.
     */
    private val saveOnServer: Boolean by lazy { LocationSearchProvider(this, 0).invoke() as Boolean }

    private val searchBarModel = SearchBarModel()

    override fun onSetupComponents() {
        searchBarModel.setSearchHint(R.string.location)
        searchBarModel.setShowWithFocus(true)
        searchBarModel.setOnNewSearchTermListener {
            val searchTerm = searchBarModel.searchTerm
            // Clearing before the new term is set keeps places found for the old term out of the
            // new results.
            loader.clear()
            loader.searchTerm = searchTerm
            (resultsAdapter.value as ComponentAdapter).notifyDataSetChanged()
        }
        addHeaderComponent(SearchBarComponent(searchBarModel))
        addBodyComponent(RecyclerComponent(RecyclerModel().apply {
            setAdapter(resultsAdapter.value as ComponentAdapter)
            setLayoutManager(LinearLayoutManager(context))
        }))
    }

    /**
     * The member picked [location]: it becomes the screen's result, saved to the profile first when
     * the screen was opened to save it.
     */
    fun setLocation(location: LocationData) {
        // Without saving, nothing is written to the member and the place is only handed back.
        if (!saveOnServer) {
            finishWith(location)
            return
        }
        LoadingDialog.showDark()
        // Set before the commit so that the commit sends the new location.
        User.current().setLocationData(location)
        User.current().commitChanges(this, {
            LoadingDialog.close()
            finishWith(location)
        }, { error ->
            LoadingDialog.close()
            // On failure the screen stays open, and the location set on the member is not undone.
            DialogUtil.showError(error)
        })
    }

    private fun finishWith(location: LocationData) {
        // The result is posted before going back, so the opener gets it under its request id.
        postResult(requestID, location as Serializable)
        FragmentNavigator.handleBackPressed()
    }

    companion object {
        private const val PAGE_SIZE = 100

        @JvmStatic
        fun create(saveOnServer: Boolean): SearchLocationFragment = SearchLocationFragment().apply {
            arguments = Bundle().apply { putBoolean("save_on_server", saveOnServer) }
        }
    }
}
