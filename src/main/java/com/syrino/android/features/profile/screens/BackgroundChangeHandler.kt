package com.syrino.android.features.profile.screens

import androidx.compose.runtime.MutableState

import com.syrino.android.data.models.User
import com.syrino.android.extensions.doIfNotBlankOrNull

/**
 * Applies a newly picked background to [user] and marks the edit as changed; blank values are ignored.
 */
internal fun backgroundChangeHandler(user: User, isDirty: MutableState<Boolean>): (String?) -> Unit = { background ->
    background.doIfNotBlankOrNull {
        // Marked dirty only after a non-blank value is stored, so a null or blank pick leaves the
        // edit unchanged.
        user.newBackground = it
        isDirty.value = true
    }
}
