package com.syrino.android.features.media.attachments.link.collection

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.json.body.EventLogBody
import java.io.Serializable

/**
 * A link to a collection of a space found in a post or message: the collection's [collectionId] and what its preview shows.
 */
class CollectionLinkAttachment : Serializable {
    @SerializedName("url") var url: String = ""
    @SerializedName("title") var title: String = ""
    @SerializedName("description") var description: String = ""
    @SerializedName("image_url") var imageUrl: String = ""
    @SerializedName("collection_id") var collectionId: Long = 0L

    /** Logs that the member opened this embedded link. */
    fun sendReadEventForEmbeddedLink() {
        Analytics.logEvent(EventLogBody("read embedded link", Action.CLICK.action, label = url))
    }
}
