package events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Deletes an event card's event at once under a loading dialog, chosen by [kind] (kind 0); the
 * dialog closes when the request ends and an error is shown.
 */
class EventDeleteAction(
    val card: EventCard,
    val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> {
                LoadingDialog.showDark()
                card.delete(
                    FragmentNavigator.subscriptionHandler,
                    { LoadingDialog.close() },
                    { error ->
                        LoadingDialog.close()
                        DialogUtil.showError(error)
                    }
                )
            }
        }
    }
}
