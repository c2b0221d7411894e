/*
 * Carries out a delete picked from a post dialog, with kind fixed by the public constructor used:
 * 0 deletes the whole post, 1 deletes one instance of an event. Each delete call shows the dark
 * loading dialog first and passes DeleteDoneAction as the success step, which closes that dialog
 * again.
 */
package app.adapters

import app.consumers.DispatchConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class DeletePostAction private constructor(
  val kind: Int,
  val card: PostCard,
  val counter: AtomicInteger,
  val scope: SmallDialogScope
) : MNAction, Serializable {

  /** Deletes a single instance of an event. */
  constructor(card: PostCard, counter: AtomicInteger, scope: SmallDialogScope) : this(1, card, counter, scope)

  /** Deletes the post. */
  constructor(counter: AtomicInteger, card: PostCard, scope: SmallDialogScope) : this(0, card, counter, scope)

  override fun runThrows() {
    if (kind == 0) {
      counter.set(100)

      LoadingDialog.showDark()
      // On failure ResultConsumer(0) closes the loading dialog and shows the error as a toast.
      card.delete(
        FragmentNavigator.subscriptionHandler,
        DeleteDoneAction(counter, scope, 1),
        ResultConsumer(0)
      )
    } else {
      Timber.d("Delete Single Event Selected")
      // Kind 1 needs an EventCard; any other PostCard throws ClassCastException here.
      val eventCard = card as EventCard
      if (eventCard.event.creatorOnlyRsvp) {
        LoadingDialog.showDark()
        eventCard.delete(
          FragmentNavigator.subscriptionHandler,
          true,
          DeleteDoneAction(counter, scope, 0),
          DispatchConsumer(29)
        )
      } else {
        // Without creatorOnlyRsvp no delete runs here; the popup takes over.
        EventMessageAllPopup.createForDelete(eventCard, true).show()
      }
    }
  }
}
