package com.syrino.android.features.quiz.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The server's marking of a quiz the member handed in: the share of right answers (percent),
 * whether that passes, and each question's outcome.
 */
class QuizResultData : JsonData() {
    @JvmField @SerializedName("score") var score: Int = 0
    @JvmField @SerializedName("passed") var passed: Boolean = false
    @JvmField @SerializedName("results") var results: List<Item> = emptyList()

    /** The outcome of one question: the member's answer and whether it was right. */
    class Item : JsonData() {
        @JvmField @SerializedName("question_id") var questionId: Long = -1L
        @JvmField @SerializedName("question") var question: String = ""
        @JvmField @SerializedName("answer") var answer: String = ""
        @JvmField @SerializedName("correct") var correct: Boolean = false
    }
}
