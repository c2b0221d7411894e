package postactions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.models.EventCard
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
            // Only the occurrence the card shows is deleted; the rest of the series stays.
            2 -> {
                val event = card.event
                val instanceId = event.currentInstance.id
                Timber.d("Deleting occurrence %s of event %s", instanceId, event.id)
                NetworkPresenter.deleteEventInstance(FragmentNavigator.subscriptionHandler, event.id, instanceId,
                    MNAction { ToastUtil.showDefault(R.string.g3_event_instance_deleted) },
                    MNConsumer { error -> DialogUtil.showError(error) })
            }
        }
    }
}
