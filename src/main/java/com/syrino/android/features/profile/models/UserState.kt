package com.syrino.android.features.profile.models

import com.syrino.android.data.models.User
import com.syrino.android.features.customfields.models.CustomField

/**
 * The loading state of the member the profile edit screen edits.
 */
sealed class UserState {

    data object Loading : UserState()

    data object Empty : UserState()

    /**
     * The member is loaded: [user] with the screen's actions (change the avatar, change the cover
     * photo, edit a custom field), the section to scroll to, and the state of the about me writer.
     */
    data class Success(
        val user: User,
        val onAvatarClick: () -> Unit,
        val onCoverPhotoClick: () -> Unit,
        val onCustomFieldClick: (CustomField) -> Unit,
        val scrollTargetState: ScrollTargetState,
        val generatedAboutMeState: GeneratedAboutMeState,
    ) : UserState()

    data class Error(val error: Throwable, val onRetry: () -> Unit) : UserState()
}
