package com.syrino.android.features.media.attachments.link.space

/**
 * A place in the app that [TaskRouter] can be sent to; [perform] takes the app there.
 */
fun interface RouterTask {
    fun perform()
}

/**
 * Takes the app to the places that [RouterTask]s describe; [Shared] is the app's one router.
 */
class TaskRouter private constructor() {

    /** Takes the app to where [task] leads. */
    fun goTo(task: RouterTask) {
        task.perform()
    }

    companion object {
        @JvmField
        val Shared = TaskRouter()
    }
}
