package com.syrino.android.features.profile.models

import androidx.compose.runtime.Immutable
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

/**
 * The section the profile edit screen scrolls to once it is laid out; [onScrolled] runs after the
 * scroll, so that it happens only once.
 */
@Immutable
data class ScrollTargetState(
    val scrollTarget: ProfileEditScrollTarget = ProfileEditScrollTarget.None,
    val onScrolled: () -> Unit = {},
)
