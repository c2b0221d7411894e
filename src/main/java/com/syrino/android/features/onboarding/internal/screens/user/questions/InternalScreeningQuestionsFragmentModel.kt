package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/**
 * The screening questions of the bundle being joined: next is on once every required question has
 * an answer, and submits the answers before the flow goes on.
 */
class InternalScreeningQuestionsFragmentModel(
    handler: SubscriptionHandler
) : BaseInternalOnboardingFragmentModel(handler) {

    /** Next starts disabled; [updateSubmitEnabled] turns it on. */
    override val footerModel: InternalOnboardingFooterModel? = super.footerModel?.apply {
        nextButtonVisible = true
        setNextButtonAsNext()
        nextButtonEnabled = false
        onNextClickHandler = {
            markNextButtonBusy()
            performSubmitAnswers(MNAction { markNextButtonIdle() })
        }
    }

    /**
     * Submits the answers held for the bundle's questions. [onComplete] runs on both outcomes;
     * only success moves the flow on, a failure shows the error.
     */
    fun performSubmitAnswers(onComplete: MNAction) {
        val requestAccess = InternalOnboarding.requestAccess
        NetworkPresenter.submitProfileQuestionAnswers(handler, InternalOnboarding.paymentInfo.bundle.id,
            requestAccess.responses.toMap(),
            MNConsumer { _ ->
                onComplete.run()
                goForward()
            },
            MNConsumer { error ->
                onComplete.run()
                DialogUtil.showError(error)
            })
    }

    /** Next is on when the bundle asks questions and every required one has an answer. */
    fun updateSubmitEnabled() {
        footerModel?.apply {
            val requestAccess = InternalOnboarding.requestAccess
            nextButtonEnabled = requestAccess.questions.isNotEmpty() && requestAccess.allRequiredQuestionsAnswered
            markDirty()
        }
    }
}
