package postactions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Deletes, as chosen in the dialog [scope] (which closes first), the post of [card], or only the
 * occurrence it shows when [card] is a recurring event's and the member chose "only this event".
 * [attempts] counts the taps on the choice, so the deletion is sent once however often it is
 * tapped.
 */
class DeleteCardAction private constructor(
    val attempts: AtomicInteger,
    val card: PostCard,
    val scope: SmallDialogScope,
    private val occurrenceOnly: Boolean,
) : MNAction {

    /** Deletes the post of [card]. */
    constructor(attempts: AtomicInteger, card: PostCard, scope: SmallDialogScope) : this(attempts, card, scope, false)

    /** Deletes only the occurrence the event card [card] shows; the rest of the series stays. */
    constructor(card: PostCard, attempts: AtomicInteger, scope: SmallDialogScope) : this(attempts, card, scope, true)

    override fun runThrows() {
        scope.dismiss()
        if (attempts.getAndIncrement() > 0) {
            Timber.d("Post %s is already being deleted", card.postId)
            return
        }
        val onError = MNConsumer<com.syrino.android.app.network.CommandError> { error ->
            attempts.set(0)
            DialogUtil.showError(error)
        }
        if (occurrenceOnly) {
            val event = (card as EventCard).event
            val instanceId = event.currentInstance.id
            Timber.d("Deleting occurrence %s of event %s", instanceId, event.id)
            NetworkPresenter.deleteEventInstance(FragmentNavigator.subscriptionHandler, event.id, instanceId,
                MNAction { ToastUtil.showDefault(R.string.g3_event_instance_deleted) }, onError)
        } else {
            card.delete(FragmentNavigator.subscriptionHandler, MNAction {
                Feed.removeCard(card)
                ToastUtil.showDefault(R.string.post_deleted)
            }, onError)
        }
    }
}
