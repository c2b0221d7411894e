package com.syrino.android.features.profile.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.peopleexplorer.services.MembersService
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import kotlinx.coroutines.launch

/**
 * State of the signed-in member's own profile tab: the member shown ([person]) and the loading state
 * of their full record, which [fetchPerson] loads from the server.
 */
class YourProfileFragmentModel(
    private val membersService: MembersService = MembersServiceImpl(),
) : BaseComposeFragmentModel<YourProfileFragmentModel>() {

    class Factory(private val membersService: MembersService = MembersServiceImpl()) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YourProfileFragmentModel(membersService) as T
    }

    var person: Person? by mutableStateOf(if (User.hasCurrent()) User.current() else null)
        private set

    var supplementalDataState: SupplementalDataState by mutableStateOf(SupplementalDataState.Loading)

    /**
     * Shows [person] and loads their full record.
     */
    fun updatePerson(person: Person) {
        this.person = person
        handlePerson(person)
    }

    /**
     * Loads the full record of [person] in the model's scope.
     */
    fun handlePerson(person: Person) {
        viewModelScope.launch { fetchPerson(person.id) }
    }

    /**
     * Loads the member [personId]; a failure leaves what is shown and offers a retry.
     */
    suspend fun fetchPerson(personId: Long) {
        supplementalDataState = SupplementalDataState.Loading
        when (val result = membersService.getMember(personId)) {
            is SimpleResult.Success -> {
                // The signed-in member stays their own User, which holds their pending changes.
                val data = result.data
                if (data != null && data.isNotEmpty() && person?.isCurrentUser() != true) person = Person(data)
                supplementalDataState = SupplementalDataState.Success
            }
            is SimpleResult.Failure -> supplementalDataState =
                SupplementalDataState.Error(result.error) { viewModelScope.launch { fetchPerson(personId) } }
        }
    }
}
