package internalfootercallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import java.io.Serializable

/**
 * Runs when the internal screening answers were submitted (kind 1): the footer's next button,
 * marked busy before, is idle again.
 */
class InternalFooterCallback(private val model: InternalOnboardingFooterModel, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            1 -> model.markNextButtonIdle()
            else -> model.markNextButtonIdle()
        }
    }
}
