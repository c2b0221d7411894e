/*
 * Lists one member's posts, and queries for the same member id share a key, so they count as one
 * feed.
 */
package com.syrino.android.features.feed.query

/**
 * The posts a member wrote.
 */
class MemberFeedQuery private constructor(val memberId: Long) : FeedQuery() {

    companion object {
        @JvmStatic
        fun create(memberId: Long): MemberFeedQuery = MemberFeedQuery(memberId)
    }

    /**
     * Member 42 gives the key member:42.
     */
    override val key: String
        get() = "member:$memberId"

    override val path: String
        get() = "members/$memberId/posts"
}
