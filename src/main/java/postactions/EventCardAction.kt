package postactions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * A choice about the recurring event of [card], picked by [kind].
 */
class EventCardAction(
    val card: EventCard,
    val kind: Int,
) : MNAction {
    override fun runThrows() {
        when (kind) {
            // Every event of the series is deleted, with the post that holds them.
            2 -> {
                Timber.d("Deleting every event of the series of post %s", card.postId)
                card.delete(FragmentNavigator.subscriptionHandler, MNAction {
                    Feed.removeCard(card)
                    ToastUtil.showDefault(R.string.g3_event_instance_deleted)
                }, MNConsumer { error -> DialogUtil.showError(error) })
            }
        }
    }
}
