package com.syrino.android.features.onboarding.external.models

import app.onboarding.RequestAccessMapCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.RequestAccessAnswerData
import com.syrino.android.data.json.finance.RequestAccessQuestionData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The screening questions of the network being joined and the user's answers to them, kept by
 * question id. The answers outlive a reload of the questions, so text typed earlier survives.
 */
class ExternalRequestAccess {
    var questions: MutableMap<String, RequestAccessQuestionData> = LinkedHashMap()
    val answers: MutableMap<String, String> = LinkedHashMap()

    val questionCount: Int get() = questions.size

    val hasQuestions: Boolean get() = questions.isNotEmpty()

    /** True when every required question has a non-blank answer. */
    val allRequiredQuestionsAnswered: Boolean
        get() = questions.values.filter { it.isRequired }.all { getAnswer(it.id).isNotBlank() }

    fun getAnswer(questionId: String): String = answers[questionId] ?: ""

    fun setAnswer(questionId: String, answer: String) {
        answers[questionId] = answer
    }

    /**
     * Loads the questions of the network being joined, replacing those held.
     */
    fun fetch(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        @Suppress("UNCHECKED_CAST")
        NetworkPresenter.getRequestAccessQuestions(
            handler,
            Network.intermediate(true).id,
            RequestAccessMapCallback(this, onSuccess, 1) as MNConsumer<List<RequestAccessQuestionData>>,
            onError
        )
    }

    /**
     * Sends the access request for the network being joined, with the answers to its questions.
     */
    fun submit(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        NetworkPresenter.requestNetworkAccess(
            handler,
            Network.intermediate(true).id,
            currentAnswers(),
            { onSuccess.run() },
            onError
        )
    }

    /**
     * Saves the answers to the profile questions of the bundle chosen on the way in.
     */
    fun submitProfileQuestionAnswers(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        NetworkPresenter.submitProfileQuestionAnswers(
            handler,
            ExternalOnboarding.userCredentials.bundle.id,
            currentAnswers(),
            { onSuccess.run() },
            onError
        )
    }

    fun clear() {
        questions = LinkedHashMap()
        answers.clear()
    }

    /** Takes the answers the server kept from an earlier session, in place of those held. */
    fun restoreAnswers(restored: List<RequestAccessAnswerData>) {
        answers.clear()
        restored.forEach { answers[it.question.id] = it.text }
    }

    /** The answers to the questions held, in question order. */
    private fun currentAnswers(): Map<String, String> =
        questions.keys.associateWithTo(LinkedHashMap()) { getAnswer(it) }
}
