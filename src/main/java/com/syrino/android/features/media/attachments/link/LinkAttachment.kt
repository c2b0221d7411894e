package com.syrino.android.features.media.attachments.link

import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.media.attachments.BaseAttachment

/**
 * A link found in the text, shown as a preview with its title, description and image.
 */
class LinkAttachment(val link: EmbeddedLinkData) : BaseAttachment() {

    override val isEmpty: Boolean
        get() = link.url.isBlank()

    override fun toString(): String = "Link ${link.url}"
}
