package app.promo.card

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import java.io.Serializable

/**
 * Action bound to a promo card's button, chosen by [kind]: kind 0 opens the about page of the
 * space the card promotes.
 */
class PromoCardCallback(
    val component: LegacyPromoCardComponent,
    val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> component.model.flexSpace.showSpaceAbout()
        }
    }
}
