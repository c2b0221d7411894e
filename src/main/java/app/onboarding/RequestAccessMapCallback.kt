/*
 * Fills an ExternalRequestAccess with question data keyed by question id and then runs the stored
 * action. Branch 0 reads a status payload of questions paired with answers and also copies remote
 * answers into access.answers, while any other branch takes a plain question list. In both paths
 * access.questions is replaced by a new insertion-ordered map, and the action runs only after that
 * assignment.
 */
package app.onboarding

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.finance.RequestAccessAnswerData
import com.syrino.android.data.json.finance.RequestAccessQuestionData
import com.syrino.android.features.onboarding.external.models.ExternalRequestAccess
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessStatusData

import java.io.Serializable

import timber.log.Timber

// [branch] 0 maps questions with their stored answers; any other value maps questions only.
class RequestAccessMapCallback(
    val access: ExternalRequestAccess,
    val action: MNAction,
    val branch: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * A mismatched or null input makes the cast throw before access is changed or the action runs.
     */
    override fun acceptThrows(input: Any?) {
        when (branch) {
            0 -> {
                Timber.d("Mapping Questions and Answers...")
                // LinkedHashMap keeps the payload's order. A repeated question id keeps its first
                // position but holds the last question object.
                val mappedQuestions: MutableMap<String, RequestAccessQuestionData> = LinkedHashMap()
                for (questionAndAnswer: RequestAccessAnswerData in (input as RequestAccessStatusData).getQuestionsAndAnswers()) {
                    mappedQuestions[questionAndAnswer.question.getId()] = questionAndAnswer.question
                    val baseAnswer = access.answers[questionAndAnswer.question.getId()]
                    // Only fill in answers that are not already present locally.
                    if (baseAnswer == null || baseAnswer.isBlank()) {
                        // For example, a local answer of only spaces counts as blank and is
                        // replaced by the remote text, while a local answer with text stays as it
                        // is.
                        access.answers[questionAndAnswer.question.getId()] = questionAndAnswer.text
                    }
                }
                // Replaces the whole question map instead of merging, so questions missing from
                // this payload are dropped, though their answers remain in access.answers.
                access.questions = mappedQuestions
                action.run()
            }

        else -> {
                Timber.d("Mapping Questions Only...")
                val mappedQuestions: MutableMap<String, RequestAccessQuestionData> = LinkedHashMap()
                // Only the list itself is cast; each element's type is checked as the loop reads
                // it.
                for (questionData in input as List<RequestAccessQuestionData>) {
                    mappedQuestions[questionData.getId()] = questionData
                }
                access.questions = mappedQuestions
                action.run()
            }
        }
    }
}
