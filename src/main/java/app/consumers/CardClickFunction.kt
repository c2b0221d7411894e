package app.consumers

import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.ui.components.text.TextModel
import kotlin.jvm.functions.Function1

/**
 * Forwards a click on a text element to the owning card.
 */
class CardClickFunction(private val composite: EventComposite, private val caseIndex: Int) : Function1<TextModel, Unit> {
    /**
     * The text model is never read; every caseIndex, 0 or not, runs the card's main action.
     */
    override fun invoke(textModel: TextModel) {
        when (caseIndex) {
            0 -> composite.performAction()
            else -> composite.performAction()
        }
    }
}
