package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.api.Space

/**
 * One item of a feed as the server sends it: a [post], or a space ([spaceId]), with when it
 * happened ([actionAt]) and why it is in the feed ([story], where "$TIME" stands for when).
 */
class FeedData : JsonData(), Cloneable {

    companion object {
        /**
         * The feed item of a post met outside a feed.
         */
        @JvmStatic
        fun fromPostData(post: PostData): FeedData = FeedData().also {
            it.id = "post-${post.id}"
            it.type = "post"
            it.post = post
            it.actionAt = post.createdAt
        }
    }

    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("post") var post: PostData = PostData()
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("action_at") var actionAt: String = ""
    @JvmField @SerializedName("story") var story: String = ""

    /**
     * The space the item is about, as the app knows it; empty for a post.
     */
    val space: Space
        get() = Space.get(spaceId)

    public override fun clone(): FeedData = (super.clone() as FeedData)

    override fun isEmpty(): Boolean = id.isEmpty() && post.isEmpty()
}
