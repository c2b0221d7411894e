package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * One answer of a poll or prompt.
 */
open class ChoiceData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("votes") var votes: Int = 0
    /** The answer's place on the scale, for polls answered on a scale (hot or cold). */
    @JvmField @SerializedName("value") var value: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
