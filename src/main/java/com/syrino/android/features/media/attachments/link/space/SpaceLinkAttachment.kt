package com.syrino.android.features.media.attachments.link.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.json.body.EventLogBody
import java.io.Serializable

/**
 * A link to a space found in a post or message: the space's [slug] and [url], and what its
 * preview shows (title, description, image, avatar and, when set, the text of its action button).
 */
class SpaceLinkAttachment : Serializable {
    @SerializedName("url") var url: String = ""
    @SerializedName("slug") var slug: String = ""
    @SerializedName("title") var title: String = ""
    @SerializedName("description") var description: String = ""
    @SerializedName("image_url") var imageUrl: String = ""
    @SerializedName("avatar_image_url") var avatarImageUrl: String = ""
    @SerializedName("action_text") var actionText: String? = null

    /** Logs that the member opened this embedded link. */
    fun sendReadEventForEmbeddedLink() {
        Analytics.logEvent(EventLogBody("read embedded link", Action.CLICK.action, label = url))
    }
}
