/*
 * Identifies the person to preview; the gamification flag defaults to the current network's
 * setting when constructed.
 */
package com.syrino.android.features.profile.models

import androidx.compose.runtime.Immutable
import com.syrino.android.app.models.spaces.api.Network

@Immutable
data class ProfilePreviewModel(
    val personId: Long,
    var isGamificationPointsEnabled: Boolean = Network.current().isGamificationPointsEnabled,
)
