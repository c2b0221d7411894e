/*
 * Shared base for the screening questions view models. It owns the spinner and question-list
 * models, builds one question row per question held by ExternalOnboarding.requestAccess, and keeps
 * the footer's Finish button enabled only while the answers are complete. Subclasses decide how
 * questions are fetched and how answers are submitted; their fetch calls refresh once data is
 * ready, and refresh ends by hiding the spinner. Every answer edit writes through to requestAccess
 * and re-checks the button, and every focus change in the list re-checks it too.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.R
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.spinner.SpinnerModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.user.questions.components.ExternalQuestionAnswerModel
import com.syrino.android.features.onboarding.external.screens.user.questions.components.ExternalScreeningQuestionsModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.views.SpinnerView

abstract class ExternalScreeningQuestionsFragmentModel(
        handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.SCREENING_QUESTIONS
    override val footerModel = super.footerModel?.apply {
        nextButtonVisible = true
        nextButtonText = MNString.fromStringRes(R.string.external_profile_finish_source)
        nextButtonEnabled = false
        // The completion callback re-checks the button after the submit finishes, whether it
        // succeeded or failed.
        onNextClickHandler = { performSubmitAnswers { updateSubmitEnabled() } }
    }

    abstract fun beginQuestionsFetch()

    abstract fun performSubmitAnswers(onComplete: MNAction)

    override val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel? by lazy {
        ViewScreenAnalyticsEventModel(primaryObjectTypeProvider = MNString.fromString("AppScreen")) {
            return@ViewScreenAnalyticsEventModel "External Onboarding Paid Questions"
        }
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(
            R.string.external_question_required_deduction
        )
    }

    fun refresh() {
        val questionsModel = screeningQuestionsModel

        questionsModel.clearQuestions()

        // Rows follow the iteration order of the questions map. Each row starts with any answer
        // already stored for its id, so a rebuild keeps the answers the user already entered.
        ExternalOnboarding.requestAccess.questions.values.forEach { question ->
            questionsModel.addQuestion(ExternalQuestionAnswerModel().apply {
                questionId = question.id
                questionText = question.text
                answerText = ExternalOnboarding.requestAccess.getAnswer(question.id)
                isRequired = question.isRequired
                onAnswerChangedHandler = { answer ->
                    ExternalOnboarding.requestAccess.setAnswer(question.id, answer)
                    updateSubmitEnabled()
                }
            })
        }

        headerModel?.apply {
            // Gives the header the fraction 1 over the question count, for example 1 and 4 when
            // four questions are loaded.
            formatSecondaryTitleAsFraction(1, ExternalOnboarding.requestAccess.questionCount)
            markDirty()
        }

        questionsModel.markDirty()

        // Ends any loading state that a subclass fetch started with toggleBusy(true).
        toggleBusy(false)
    }

    fun toggleBusy(busy: Boolean) {
        val spinner = spinnerModel
        val questions = screeningQuestionsModel

        if (busy) {
            questions.gone()
            spinner.show()
        } else {
            spinner.gone()
            questions.show()
        }
        // Shown or gone only takes effect when the components draw again.
        spinner.markDirty()
        questions.markDirty()
    }

    fun updateSubmitEnabled() {
        footerModel?.apply {
            val requestAccess = ExternalOnboarding.requestAccess
            // Both conditions must hold: with no questions loaded, the button stays off whatever
            // the required-answer check returns.
            nextButtonEnabled =
                requestAccess.hasQuestions &&
                    requestAccess.allRequiredQuestionsAnswered
            markDirty()
        }
    }

    val spinnerModel = SpinnerModel().apply {
        color = SpinnerView.Color.LIGHT
    }

    val screeningQuestionsModel = ExternalScreeningQuestionsModel().apply {
        // Re-checks the button whenever focus moves in the list, in addition to the per-answer
        // check set up in refresh.
        onFocusChangedHandler = { updateSubmitEnabled() }
    }
}
