package com.syrino.android.features.quiz.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A member's attempt of a quiz, in short: which one, and whether a host called it off (then the
 * quiz starts afresh).
 */
class QuizAttemptThinData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("force_canceled") var isForceCanceled: Boolean = false

    override fun isEmpty(): Boolean = id == -1L
}
