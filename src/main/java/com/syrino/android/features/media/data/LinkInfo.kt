package com.syrino.android.features.media.data

/**
 * A link a member tapped in a text: its [url], and whether it is a hashtag, which the app opens
 * as a search rather than in a browser.
 */
class LinkInfo(val url: String) {

    companion object {
        private const val HASHTAG_PATH = "/hashtag/"
    }

    val isHashtagDeeplink: Boolean
        get() = url.startsWith("#") || url.contains(HASHTAG_PATH)

    override fun toString(): String = url
}
