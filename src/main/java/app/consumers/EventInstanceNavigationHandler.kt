/*
 * Drives the event link action and the links that move an event info composite to its previous or
 * next instance. Cases 1 and 2 check the held model's busy flag and the strategy's instance flag,
 * set a spinner alignment and mark the model busy. They then start a fetch whose failure callback
 * is a new instance of this class with case 3 or 4. Those error cases show a toast and call
 * markIdle on the same model the fetch marked busy.
 */
package app.consumers

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LinkModel
import java.io.Serializable

/**
 * Link handlers for the event link and for moving between event instances,
 * plus the error handlers of those instance fetches; [caseIndex] selects which one runs.
 */
class EventInstanceNavigationHandler : MNConsumer<Any?>, Serializable {
    val caseIndex: Int
    val composite: EventInfoComposite
    val model: LinkModel

    constructor(composite: EventInfoComposite, model: LinkModel, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.composite = composite
        this.model = model
    }

    /**
     * Both constructors take the same three values in a different order and store them the same
     * way. The argument order alone picks the overload.
     */
    constructor(model: LinkModel, composite: EventInfoComposite, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.model = model
        this.composite = composite
    }

    override fun acceptThrows(o: Any?) {
        when (caseIndex) {
            0 -> {
                val linkModel = o as LinkModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // The argument o is only cast. The held model, not the clicked one, is marked busy
                // and passed to LinkSuccessHandler.
                model.markBusy()
                composite.createLinkAction(LinkSuccessHandler(model, 0)).action.run()
            }
            1 -> {
                val linkModel = o as LinkModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // Checking isBusy first keeps a second click from starting another fetch while one
                // is still waiting for its success or error handler.
                if (!model.isBusy && composite.getStrategy().hasPreviousInstance) {
                    // The alignment style is set before markBusy: 0 for the previous link here,
                    // and 2 for the next link in case 2.
                    model.spinnerAlignmentStyle = 0
                    model.markBusy()
                    composite.getStrategy().fetchPreviousInstance(
                        composite,
                        InstanceFetchSuccessHandler(model, composite, 0),
                        EventInstanceNavigationHandler(composite, model, 3)
                    )
                }
            }
            2 -> {
                val linkModel = o as LinkModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                if (!model.isBusy && composite.getStrategy().hasNextInstance) {
                    model.spinnerAlignmentStyle = 2
                    model.markBusy()
                    composite.getStrategy().fetchNextInstance(
                        composite,
                        InstanceFetchSuccessHandler(model, composite, 1),
                        EventInstanceNavigationHandler(composite, model, 4)
                    )
                }
            }
            3 -> {
                val e = o as CommandError
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                ToastUtil.showError(
                    e.message ?: composite.resolveString(R.string.error_generic)
                )
                model.markIdle()
            }
            else -> {
                val e = o as CommandError
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                ToastUtil.showError(
                    e.message ?: composite.resolveString(R.string.error_generic)
                )
                model.markIdle()
            }
        }
    }
}
