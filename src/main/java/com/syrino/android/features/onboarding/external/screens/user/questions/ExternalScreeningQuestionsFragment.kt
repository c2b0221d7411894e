/*
 * Fragment for the screening questions screen, using whichever
 * ExternalScreeningQuestionsFragmentModel subclass strategy creates for SCREENING_QUESTIONS. The
 * body holds a spinner and the questions composite, and the model switches between them with
 * toggleBusy. Each onResume starts a questions fetch and then invite request monitoring, and
 * onStop stops the monitoring, so coming back to the screen fetches again.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.user.questions.components.ExternalScreeningQuestionsComposite

class ExternalScreeningQuestionsFragment : BaseExternalOnboardingComponentFragment<ExternalScreeningQuestionsFragmentModel>() {

    override fun onSetupViewModel(): ExternalScreeningQuestionsFragmentModel {
        return strategy.createViewModel(this, ExternalOnboardingScreen.SCREENING_QUESTIONS) as ExternalScreeningQuestionsFragmentModel
    }

    override fun onResume() {
        super.onResume()
        viewModel.beginQuestionsFetch()
        viewModel.startInviteRequestUpdateMonitoring()
    }

    override fun onSetupComponents() {
        super.onSetupComponents()

        // The spinner is added first, so it sits above the questions in the body.
        addBodyComponent(
            SpinnerComponent(viewModel.spinnerModel)
        )

        addBodyComponent(
            ExternalScreeningQuestionsComposite(viewModel.screeningQuestionsModel)
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopInviteRequestUpdateMonitoring()
    }
}
