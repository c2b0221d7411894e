/*
 * Sealed states of a profile load. Success and Error carry callbacks for editing and retrying, so
 * whoever builds the state supplies the actions together with the data.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

/**
 * Represents the loading state of a Person profile.
 */
sealed class PersonState {

    data object Loading : PersonState()

    data object Empty : PersonState()

    data class Success(
        val person: Person,
        val onEditClick: (ProfileEditScrollTarget) -> Unit,
        val scrollTargetState: ProfileScrollTargetState? = null,
    ) : PersonState()

    data class Error(
        val error: Throwable,
        val onRetry: suspend () -> Unit,
    ) : PersonState()

}
