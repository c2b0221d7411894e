package com.syrino.android.features.onboarding.external.models

/**
 * One step on the way into the network (answer the questions, wait for approval, pay), as the
 * membership status screen of onboarding lists it: its title and subtitle, how far it has come, and
 * what a tap on it does.
 */
class ExternalMembershipStatusStep(
    val title: String,
    val subtitle: String,
    val state: State,
    val onClick: (() -> Unit)? = null
) {
    enum class State {
        UNSTARTED,
        ACTIVE,
        COMPLETE,
        ERROR
    }

    fun execute() {
        onClick?.invoke()
    }
}
