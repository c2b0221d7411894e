package com.syrino.android.features.feed.navigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.io.Serializable

/**
 * Ends the loading of a lesson's course space for [builder]: [kind] 1 is the success, which opens
 * the lesson, 2 the failure.
 */
class PostRefreshCallback(private val builder: PostNavigationBuilder, private val kind: Int) :
    MNAction, MNConsumer<Any?>, Serializable {

    override fun runThrows() {
        acceptThrows(null)
    }

    override fun acceptThrows(t: Any?) {
        when (kind) {
            1 -> builder.navigateToOwnedPost()
            else -> builder.fail(t as? CommandError ?: CommandError.genericError())
        }
    }
}
