package com.syrino.android.features.media.attachments.link

import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.media.attachments.BaseAttachment

/**
 * A link found in the text, shown as a preview with its title, description and image.
 */
class LinkAttachment(val link: EmbeddedLinkData) : BaseAttachment() {

    override val isEmpty: Boolean
        get() = link.url.isBlank()

    override fun toString(): String = "Link ${link.url}"

    val url: String
        get() = link.url

    /** Logs that the member opened this embedded link. */
    fun sendReadEventForEmbeddedLink() {
        Analytics.logEvent(EventLogBody("read embedded link", Action.CLICK.action, label = url))
    }
}
