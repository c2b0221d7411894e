package com.syrino.android.features.quiz.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A quiz attempt the member handed in, as the server marked it: the share of right answers
 * (percent), whether that passes, and each question's outcome.
 */
class QuizAttemptData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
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
