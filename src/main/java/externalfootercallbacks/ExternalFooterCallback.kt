package externalfootercallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import java.io.Serializable

/**
 * Runs when the screening answers were submitted (kinds 1 and 2: the paid and the non-paid
 * screen): the footer's next button, marked busy before, is idle again.
 */
class ExternalFooterCallback(private val model: ExternalOnboardingFooterModel, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            1 -> model.markNextButtonIdle()
            2 -> model.markNextButtonIdle()
            else -> model.markNextButtonIdle()
        }
    }
}
