/*
 * Serializable callback that acts on an external plan-selection model when accepted. The case id
 * fixed at construction chooses the action, and the accepted input is ignored.
 */
package app.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragmentModel

import java.io.Serializable

class OnboardingStepConsumer(
    val model: ExternalPlanSelectionFragmentModel,
    val caseId: Int,
) : MNConsumer<Any?>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(input: Any?) {
        // Case 0 starts the account-management strategy, and every other id, negative ones
        // included, steps the current strategy back.
        when (caseId) {
            0 -> {
                val strategy = ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT
                model.beginStrategy(strategy)
            }
            else -> model.strategy.goBack()
        }
    }
}
