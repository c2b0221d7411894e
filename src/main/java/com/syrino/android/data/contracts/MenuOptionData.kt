package com.syrino.android.data.contracts

import com.google.gson.annotations.SerializedName

/**
 * One option of a composer toolbar menu; choosing it sends its [eventName] to the composer.
 */
class MenuOptionData {
    @JvmField @SerializedName("event_name") var eventName: String = ""
}
