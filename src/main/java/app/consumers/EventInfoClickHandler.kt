/*
 * Handles clicks on the parts of an event info composite, casting the clicked model by caseIndex
 * and delegating to the composite. Map, calendar, image and RSVP clicks call
 * composite.getStrategy() on every click rather than keeping a reference. The link button path
 * marks its button busy and chains a ModelSuccessHandler. The RSVP paths hand MultiActionRunnable
 * and DispatchConsumer to the strategy as completion callbacks.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.ViewImageDialog
import java.io.Serializable

/**
 * Click handlers of the event info composite; [caseIndex] selects which one runs.
 */
class EventInfoClickHandler(
    val composite: EventInfoComposite,
    val caseIndex: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(o: Any?) {
        when (caseIndex) {
            0 -> {
                val model = o as LinkModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // The map is launched with the strategy's address as read at click time. The
                // clicked LinkModel is only cast and not used further.
                AppUtil.launchMap(composite.getStrategy().googleMapAddress)
            }
            1 -> {
                val model = o as TextModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                composite.getStrategy().addToCalendar(composite)
            }
            2 -> {
                val model = o as TextModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                composite.getModel().signalSeeAllClicked()
            }
            3 -> {
                val model = o as LegacyButtonModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // The button is marked busy before the link action is built and run, and
                // ModelSuccessHandler(model, 0) receives the same button model.
                model.markBusy()
                composite.createLinkAction(ModelSuccessHandler(model, 0)).action.run()
            }
            4 -> {
                val model = o as ViewComponentModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // Cases 4 and 5 make the same RSVP call with RsvpResponse.NONE. They differ only
                // in the model type they accept: ViewComponentModel here and LegacyButtonModel in
                // case 5.
                composite.getStrategy().handleRsvpClick(
                    composite,
                    RsvpResponse.NONE,
                    MultiActionRunnable(composite, 0),
                    DispatchConsumer(1)
                )
            }
            5 -> {
                val model = o as LegacyButtonModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                composite.getStrategy().handleRsvpClick(
                    composite,
                    RsvpResponse.NONE,
                    MultiActionRunnable(composite, 0),
                    DispatchConsumer(1)
                )
            }
            6 -> {
                val model = o as ImageModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // A new dialog is built from the strategy's header image URL on each click and
                // shown at once.
                ViewImageDialog.createUsingUrl(composite.getStrategy().headerImageUrl).show()
            }
            else -> {
                val model = o as ViewComponentModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // Any caseIndex outside 0 to 6 lands here. Unlike case 1, which always offers the
                // calendar, this path does nothing when the composite's model is in detail mode.
                if (!composite.getModel().isDetailMode) {
                    composite.getStrategy().addToCalendar(composite)
                }
            }
        }
    }
}
