package com.syrino.android.features.onboarding.internal.models

/**
 * One step on the way into a paid or gated space (answer the questions, wait for approval, pay),
 * as the membership status screen lists it: its title and subtitle, how far it has come, and what a
 * tap on it does.
 */
class InternalMembershipStatusStep(
    val title: String,
    val subtitle: String,
    val state: State,
    val onClick: Action? = null
) {
    enum class State {
        UNSTARTED,
        ACTIVE,
        COMPLETE,
        ERROR;

        val hasStarted: Boolean get() = this != UNSTARTED

        fun isActive(): Boolean = this == ACTIVE

        fun isComplete(): Boolean = this == COMPLETE

        fun isError(): Boolean = this == ERROR
    }

    /** What a tap on the step does; [sender] is what was tapped. */
    fun interface Action {
        fun callWithSender(sender: Any)
    }

    fun execute() {
        onClick?.callWithSender(this)
    }
}
