package app.feed

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.shared.FeedComposite

import java.io.Serializable

/**
 * Completion of a feed's pull-to-refresh (kind 0): the refresh indicator of [target]'s list is
 * turned off.
 */
class FeedRefreshAction(val target: Any?, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> (target as FeedComposite).recycler.toggleRecyclerRefreshing(false)
        }
    }
}
