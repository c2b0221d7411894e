package com.syrino.android.features.onboarding.external.screens.user.questions.components

import com.syrino.android.app.models.strings.MNString

/**
 * One screening question and the answer typed to it.
 */
class ExternalQuestionAnswerModel {
    var questionId: String = ""
    var questionText: String = ""
    var answerText: String = ""
    var isRequired: Boolean = false
    var onAnswerChangedHandler: ((String) -> Unit)? = null

    /** The question as shown, with a star after a required one. */
    val label: MNString get() = MNString.fromString(if (isRequired) "$questionText *" else questionText)

    fun signalAnswerChanged(answer: String) {
        answerText = answer
        onAnswerChangedHandler?.invoke(answer)
    }
}
