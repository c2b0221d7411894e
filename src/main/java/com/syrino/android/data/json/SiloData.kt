package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The words a space uses for one kind of thing (a role, a lesson, ...): its singular and plural
 * form. An empty form means the space uses the app's own word.
 */
class SiloData : JsonData() {
    enum class SiloPart {
        SINGULAR,
        PLURAL
    }

    @JvmField @SerializedName("singular") var singular: String = ""
    @JvmField @SerializedName("plural") var plural: String = ""

    fun get(part: SiloPart): String = when (part) {
        SiloPart.SINGULAR -> singular
        SiloPart.PLURAL -> plural
    }

    override fun isEmpty(): Boolean = singular.isBlank() && plural.isBlank()
}
