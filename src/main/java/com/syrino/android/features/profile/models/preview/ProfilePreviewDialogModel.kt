/*
 * Holds the previewed member and the load state of their full record as Compose state, so the
 * popup redraws when either changes. handlePerson shows the given person at once, sets Loading,
 * and then fetches the record in viewModelScope. On success, a non-empty record replaces the
 * person. On failure, the state becomes Error, and its retry calls handlePerson again.
 */
package com.syrino.android.features.profile.models.preview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.data.models.Person
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.peopleexplorer.services.MembersService
import com.syrino.android.features.profile.models.SupplementalDataState
import kotlinx.coroutines.launch

/**
 * State of the profile preview popup: the member previewed ([person]) and the loading state of
 * their full record.
 */
class ProfilePreviewDialogModel(private val membersService: MembersService) : ViewModel() {

    /**
     * The factory lets the caller pass in the MembersService the model uses.
     */
    class Factory(private val membersService: MembersService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfilePreviewDialogModel(membersService) as T
    }

    /**
     * Null until handlePerson first runs.
     */
    var person: Person? by mutableStateOf(null)
        private set

    var supplementalDataState: SupplementalDataState by mutableStateOf(SupplementalDataState.Loading)

    /**
     * Shows [person] and loads their full record; a failure offers a retry.
     */
    fun handlePerson(person: Person) {
        this.person = person
        // Reset on every call, so a retry shows Loading again.
        supplementalDataState = SupplementalDataState.Loading
        viewModelScope.launch {
            when (val result = membersService.getMember(person.id)) {
                is SimpleResult.Success -> {
                    // A null or empty record keeps the person passed in, and Success is set either
                    // way.
                    result.data?.takeIf { it.isNotEmpty() }?.let { this@ProfilePreviewDialogModel.person = Person(it) }
                    supplementalDataState = SupplementalDataState.Success
                }
                is SimpleResult.Failure -> supplementalDataState = SupplementalDataState.Error(result.error) { handlePerson(person) }
            }
        }
    }
}
