package com.syrino.android.features.profile.models

/**
 * The state of the "write it for me" action of the about me section of the profile edit screen.
 */
sealed class GeneratedAboutMeState {

    /**
     * The action is offered; [onGenerate] starts it.
     */
    data class Default(val onGenerate: () -> Unit) : GeneratedAboutMeState()

    /** The questions are being loaded. */
    data object Loading : GeneratedAboutMeState()
}
