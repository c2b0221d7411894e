/*
 * Screening questions view model for the private flow. Questions load from the server through
 * requestAccess.fetch while a spinner replaces the list, and answers go out through
 * requestAccess.submit. When the submit succeeds, it runs the completion callback and then
 * goToNextScreen. When it fails, only the callback runs, so the user stays on the screen and the
 * button is re-checked.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

open class ExternalPrivateScreeningQuestionsFragmentModel(
        handler: SubscriptionHandler
) : ExternalScreeningQuestionsFragmentModel(handler) {
    /**
     * The spinner shows and the button is re-checked before loading. On failure the spinner is
     * hidden, the button is re-checked and the error is shown.
     */
    override fun beginQuestionsFetch() {
        toggleBusy(true)
        updateSubmitEnabled()
        ExternalOnboarding.requestAccess.fetch(
            handler,
            {
                // refresh rebuilds the list from the fetched questions and hides the spinner
                // itself, so this path needs no toggleBusy(false).
                refresh()
                updateSubmitEnabled()
            },
            {
                toggleBusy(false)
                updateSubmitEnabled()
                DialogUtil.showError(it)
            }
        )
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.external_question_required_deduction)
    }

    override fun performSubmitAnswers(onComplete: MNAction) {
        ExternalOnboarding.requestAccess.submit(
            handler,
            {
                onComplete.run()
                goToNextScreen()
            },
            { onComplete.run() }
        )
    }
}
