package com.syrino.android.features.feed.query

/**
 * The posts the signed-in member saved.
 */
class SavedPostsFeedQuery : FeedQuery() {

    override val key: String
        get() = "saved"

    override val path: String
        get() = "saved_posts/feed"
}
