package com.syrino.android.features.onboarding.external.screens.user.questions.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The list of screening questions of the network being joined.
 */
class ExternalScreeningQuestionsModel : BaseComponentModel<ExternalScreeningQuestionsModel>() {
    private val questionModels = ArrayList<ExternalQuestionAnswerModel>()

    val questions: List<ExternalQuestionAnswerModel> get() = questionModels

    /** Runs when an answer field gains or loses focus. */
    var onFocusChangedHandler: (() -> Unit)? = null

    fun clearQuestions() {
        questionModels.clear()
    }

    fun addQuestion(question: ExternalQuestionAnswerModel) {
        questionModels.add(question)
    }

    fun signalFocusChanged() {
        onFocusChangedHandler?.invoke()
    }
}
