package com.syrino.android.features.profile.viewmodels

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.peopleexplorer.services.MembersService
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.ProfileScrollTargetState
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayoutState
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of a member's profile screen: the person shown ([personState]), loaded from the server by
 * [load], what the viewer has in common with them, and the scroll of the screen.
 */
class ProfileFragmentModel(
    private val membersService: MembersService = MembersServiceImpl(),
) : BaseComposeFragmentModel<ProfileFragmentModel>() {

    class Factory(private val membersService: MembersService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileFragmentModel(membersService) as T
    }

    var personState: PersonState by mutableStateOf(PersonState.Loading)
        private set

    var similaritiesState: SimilaritiesState by mutableStateOf(SimilaritiesState.Loading)

    var supplementalDataState: SupplementalDataState by mutableStateOf(SupplementalDataState.Loading)

    val scrollState: ScrollState = ScrollState(0)

    val collapsingToolbarState: CollapsingToolbarLayoutState = CollapsingToolbarLayoutState(CollapsingToolbarState())

    /**
     * The request of the profile edit screen opened from here, while it is open.
     */
    var profileEditRequestId: String? = null
        private set

    /** Whether the viewer follows the person shown. */
    var isFollowed: Boolean by mutableStateOf(false)
        private set

    /** The person shown, once loaded. */
    val person: Person?
        get() = (personState as? PersonState.Success)?.person

    private var userId: Long = -1L
    private var scrollTarget: ProfileScrollTarget = ProfileScrollTarget.DEFAULT

    /**
     * Loads the member [userId]; a second call for the same member keeps what is loaded.
     */
    fun load(userId: Long, scrollTarget: ProfileScrollTarget) {
        if (userId == this.userId && personState !is PersonState.Error) return
        this.userId = userId
        this.scrollTarget = scrollTarget
        viewModelScope.launch { fetchPerson() }
    }

    private suspend fun fetchPerson() {
        personState = PersonState.Loading
        supplementalDataState = SupplementalDataState.Loading
        when (val result = membersService.getMember(userId)) {
            is SimpleResult.Success -> {
                val data = result.data
                if (data == null || data.isEmpty()) {
                    personState = PersonState.Empty
                } else {
                    showPerson(Person(data))
                }
                supplementalDataState = SupplementalDataState.Success
            }
            is SimpleResult.Failure -> {
                Timber.w("Could not load the member $userId: ${result.error.message}")
                personState = PersonState.Error(result.error) { fetchPerson() }
                supplementalDataState = SupplementalDataState.Error(result.error) { viewModelScope.launch { fetchPerson() } }
            }
        }
    }

    private fun showPerson(person: Person) {
        // The scroll target applies to the first showing only: once scrolled, it is dropped.
        val targetState = scrollTarget.takeIf { it != ProfileScrollTarget.DEFAULT }?.let {
            ProfileScrollTargetState(it) { scrollTarget = ProfileScrollTarget.DEFAULT }
        }
        personState = PersonState.Success(person, ::openProfileEdit, targetState)
        isFollowed = User.hasCurrent() && User.current().hasFollowedMember(person.toPersonThin())
        // Nothing is in common to show on one's own profile.
        if (person.isCurrentUser()) {
            similaritiesState = SimilaritiesState.Empty
        } else {
            similaritiesState = SimilaritiesState.Loading
            NetworkPresenter.getMemberSimilarities(FragmentNavigator.subscriptionHandler, person.id, { data ->
                similaritiesState = if (data.isEmpty()) SimilaritiesState.Empty else SimilaritiesState.Success(data.text)
            }, { error ->
                Timber.w("Could not load what is in common with ${person.id}: ${error.message}")
                similaritiesState = SimilaritiesState.Empty
            })
        }
    }

    private fun openProfileEdit(target: ProfileEditScrollTarget) {
        profileEditRequestId = FragmentNavigator.showFragmentForResult(ProfileEditFragment.create(target))
    }

    /**
     * The signed-in member saved their profile: the person is loaded again and shows the saved
     * values (a person equals any other of the same id, so a state with the member's own record
     * would count as no change and nothing would be drawn again).
     */
    fun onUserUpdated() {
        profileEditRequestId = null
        viewModelScope.launch { fetchPerson() }
    }

    /**
     * Follows the person shown, or stops following them; the button shows the change at once and
     * goes back when the server refuses it.
     */
    fun toggleFollow() {
        val person = person ?: return
        val follow = !isFollowed
        isFollowed = follow
        val onSuccess = MNAction { User.current().toggleMemberFollow(person.id, follow) }
        val onError = MNConsumer<CommandError> { error ->
            Timber.w("Could not change the follow of ${person.id}: ${error.message}")
            isFollowed = !follow
        }
        if (follow) NetworkPresenter.followUser(FragmentNavigator.subscriptionHandler, person.id, onSuccess, onError)
        else NetworkPresenter.unFollowUser(FragmentNavigator.subscriptionHandler, person.id, onSuccess, onError)
    }

    /**
     * Opens the private chat with the person shown; the conversation is created with its first
     * message when there is none yet.
     */
    fun showChatDialog() {
        val person = person ?: return
        sendNavigationCommand(NavigateToChat(Conversation.createPartial(listOf(person.toPersonThin())), allowAutoCreate = true))
    }
}
