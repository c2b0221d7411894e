package com.syrino.android.features.profile.models

/**
 * What the profile shows about what the viewer and the person have in common.
 */
sealed class SimilaritiesState {

    data object Loading : SimilaritiesState()

    /** Nothing in common was found, or the profile is the viewer's own. */
    data object Empty : SimilaritiesState()

    data class Success(val text: String) : SimilaritiesState()
}
