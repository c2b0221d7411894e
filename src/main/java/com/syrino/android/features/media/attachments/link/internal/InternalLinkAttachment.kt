package com.syrino.android.features.media.attachments.link.internal

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.json.body.EventLogBody
import java.io.Serializable

/**
 * A link to a internal of the network found in a post or message: its [url] and what its preview shows.
 */
class InternalLinkAttachment : Serializable {
    @SerializedName("url") var url: String = ""
    @SerializedName("title") var title: String = ""
    @SerializedName("description") var description: String = ""
    @SerializedName("image_url") var imageUrl: String = ""

    /** Logs that the member opened this embedded link. */
    fun sendReadEventForEmbeddedLink() {
        Analytics.logEvent(EventLogBody("read embedded link", Action.CLICK.action, label = url))
    }
}
