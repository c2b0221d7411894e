package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * What the server found at a link: its resolved address, title, description and preview image.
 */
class EmbeddedLinkData : JsonData() {
    @JvmField @SerializedName("url") var url: String = ""
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    @JvmField @SerializedName("image_url") var imageUrl: String = ""
    @JvmField @SerializedName("link_type") var linkType: String = ""
    @JvmField @SerializedName("provider_name") var providerName: String = ""
    @JvmField @SerializedName("favicon_url") var faviconUrl: String = ""

    override fun isEmpty(): Boolean = url.isEmpty()

    /** Whether the link leads to a video, whose preview gets a play button. */
    @JvmField @SerializedName("is_video") var isVideo: Boolean = false
}
