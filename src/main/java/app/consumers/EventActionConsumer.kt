/*
 * Turns a consumed value into follow-up behaviour for an event composite. The integer kind fixed
 * at construction picks the branch, and each branch ends by running an action. Being Serializable,
 * the consumer can be stored together with its composite and action.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.feed.components.events.EventInfoComposite

import java.io.Serializable

/**
 * Handles an event action result for [composite], selected by [kind].
 */
class EventActionConsumer(val composite: EventInfoComposite, val action: MNAction, val kind: Int) : MNConsumer<Any?>,
    Serializable {
    override fun acceptThrows(consumed: Any?) {
        val kind = this.kind
        val action = this.action
        val composite = this.composite
        // Kind 0 and every kind other than 1 do the same thing, so kind 1 is the only distinct
        // path.
        when (kind) {
            0 ->
                EventInfoComposite.Companion.run {
                    // A false value opens the event's external link in a browser and true skips
                    // it; the cast throws if the value is null or not a Boolean.
                    if (!(consumed as Boolean)) {
                        AppUtil.launchBrowser(composite.eventData().eventPass.externalEventLink)
                    }
                    action.run()
                }
            1 ->
                EventInfoComposite.Companion.run {
                    // Kind 1 ignores the consumed value and runs the action the composite exposes
                    // after withAction receives the stored action.
                    composite.withAction(action)
                        .action
                        .run()
                }
            else -> EventInfoComposite.Companion.run {
                if (!(consumed as Boolean)) {
                    AppUtil.launchBrowser(composite.eventData().eventPass.externalEventLink)
                }
                action.run()
            }
        }
    }
}
