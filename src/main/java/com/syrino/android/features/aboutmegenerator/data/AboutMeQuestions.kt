package com.syrino.android.features.aboutmegenerator.data

import com.syrino.android.features.aboutmegenerator.json.response.AboutMeQuestionsData
import java.io.Serializable

/**
 * The questions asked before an about me is written, in order, with the member's answers by
 * question key.
 */
class AboutMeQuestions(val questions: List<Question> = emptyList()) : Serializable {

    class Question(val key: String, val text: String) : Serializable

    private val answers = LinkedHashMap<String, String>()

    /** The answers given, by question key; blank answers are left out. */
    val givenAnswers: Map<String, String>
        get() = answers.filterValues { it.isNotBlank() }

    fun setAnswer(key: String, answer: String) {
        answers[key] = answer.trim()
    }

    fun clearAllAnswers() {
        answers.clear()
    }

    companion object {
        @JvmStatic
        fun createFromData(data: AboutMeQuestionsData): AboutMeQuestions =
            AboutMeQuestions(data.questions.filter { it.isNotEmpty() }.map { Question(it.key, it.text) })
    }
}
