/*
 * Screening questions view model for the paid flow. Its fetch step does not load anything; it
 * rebuilds the question list from the questions and answers that ExternalOnboarding.requestAccess
 * already holds, then re-checks the Finish button. Submitting sends the answers through
 * submitProfileQuestionAnswers. Both outcomes run the completion callback, and only success moves
 * on to the next screen.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.presenters.utils.SubscriptionHandler

class ExternalPaidScreeningQuestionsFragmentModel(
        handler: SubscriptionHandler
) : ExternalScreeningQuestionsFragmentModel(handler) {
    override val footerModel = super.footerModel?.apply {
        nextButtonVisible = true
        nextButtonText = MNString.fromStringRes(R.string.external_profile_finish_source)
        nextButtonEnabled = false
        onNextClickHandler = { performSubmitAnswers { updateSubmitEnabled() } }
    }

    /**
     * No spinner is shown on this path, but refresh still ends by hiding it.
     */
    override fun beginQuestionsFetch() {
        refresh()
        updateSubmitEnabled()
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.superTitle = fallbackHeaderSuperTitle
    }

    override fun performSubmitAnswers(onComplete: MNAction) {
        ExternalOnboarding.requestAccess.submitProfileQuestionAnswers(
            handler,
            {
                onComplete.run()
                goToNextScreen()
            },
            { onComplete.run() }
        )
    }
}
