package app.navigation

import java.io.Serializable
import timber.log.Timber

/**
 * What runs once a space navigation succeeded, selected by [kind].
 */
class SpaceNavigationCallback(private val kind: Int) : () -> Any?, Serializable {
    override fun invoke(): Any? {
        when (kind) {
            // The space opened after a renewed subscription; the navigation itself did the work.
            0 -> Timber.d("Space opened after the subscription was renewed")
        }
        return Unit
    }
}
