package postactions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Deletes the post of [card], chosen in the dialog [scope], which closes first. [attempts] counts
 * the taps on the choice, so the post is deleted once however often it is tapped.
 */
class DeleteCardAction(
    val attempts: AtomicInteger,
    val card: PostCard,
    val scope: SmallDialogScope,
) : MNAction {

    /** The same deletion, made from the choice of deleting every occurrence of a recurring event. */
    constructor(card: PostCard, attempts: AtomicInteger, scope: SmallDialogScope) : this(attempts, card, scope)

    override fun runThrows() {
        scope.dismiss()
        if (attempts.getAndIncrement() > 0) {
            Timber.d("Post %s is already being deleted", card.postId)
            return
        }
        card.delete(FragmentNavigator.subscriptionHandler, MNAction {
            Feed.removeCard(card)
            ToastUtil.showDefault(R.string.post_deleted)
        }, MNConsumer { error ->
            attempts.set(0)
            DialogUtil.showError(error)
        })
    }
}
