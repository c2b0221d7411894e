package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.finance.RequestAccessAnswerData
import com.syrino.android.data.json.finance.RequestAccessQuestionData

/**
 * The screening questions of the bundle being joined and the user's responses to them, kept by
 * question id. The responses outlive a reload of the questions, so text typed earlier survives.
 */
class InternalRequestAccess {
    var questions: List<RequestAccessQuestionData> = emptyList()
    val responses: MutableMap<String, String> = LinkedHashMap()

    /** True when every required question has a response that is not blank. */
    val allRequiredQuestionsAnswered: Boolean
        get() = questions.filter { it.isRequired }.all { !responses[it.id].isNullOrBlank() }

    fun answerQuestion(questionId: String, answer: String) {
        responses[questionId] = answer
    }

    /** Takes the answers the server kept from an earlier session, in place of those held. */
    fun restoreAnswers(answers: List<RequestAccessAnswerData>) {
        responses.clear()
        answers.forEach { responses[it.question.id] = it.text }
    }
}
