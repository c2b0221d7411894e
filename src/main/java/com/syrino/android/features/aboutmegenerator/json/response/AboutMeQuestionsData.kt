package com.syrino.android.features.aboutmegenerator.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The questions the server asks a member before it writes their about me.
 */
class AboutMeQuestionsData : JsonData() {
    @JvmField @SerializedName("questions") var questions: List<QuestionData> = emptyList()

    override fun isEmpty(): Boolean = questions.isEmpty()

    /** One question: the [key] its answer is sent under and the [text] shown. */
    class QuestionData : JsonData() {
        @JvmField @SerializedName("key") var key: String = ""
        @JvmField @SerializedName("text") var text: String = ""

        override fun isEmpty(): Boolean = key.isEmpty()
    }
}
