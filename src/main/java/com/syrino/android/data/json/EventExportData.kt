/*
 * Every field is a plain string that defaults to empty. It keeps the base isEmpty, so it never
 * counts as empty.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * An event in the form a calendar takes it.
 */
class EventExportData : JsonData() {
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    @JvmField @SerializedName("location") var location: String = ""
    /**
     * Start and end stay in the server's text form and nothing here parses them.
     */
    @JvmField @SerializedName("starts_at") var startsAt: String = ""
    @JvmField @SerializedName("ends_at") var endsAt: String = ""
    @JvmField @SerializedName("url") var url: String = ""
}
