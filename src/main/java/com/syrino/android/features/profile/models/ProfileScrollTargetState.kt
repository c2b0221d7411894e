/*
 * Pairs a profile scroll target with a suspend callback for whoever performs the scroll to invoke.
 */
package com.syrino.android.features.profile.models

import androidx.compose.runtime.Immutable
import com.syrino.android.features.profile.constants.ProfileScrollTarget

@Immutable
data class ProfileScrollTargetState(
    val scrollTarget: ProfileScrollTarget,
    val onScrolled: suspend () -> Unit
)
