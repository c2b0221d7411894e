package com.syrino.android.data.json

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.NetworkPresenter

/**
 * One item of a feed: a post, or a space the feed suggests, with the line that tells why it is
 * there ([story], e.g. "commented on") and when that happened ([actionAt]).
 */
open class FeedData : JsonData(), Cloneable {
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
    @JvmField @SerializedName("story") var story: String = ""
    @JvmField @SerializedName("action_at") var actionAt: String = ""
    /** The members a member-discovery card shows. */
    @JvmField @SerializedName("users") var users: MutableList<MemberData> = mutableListOf()
    @SerializedName("post") var post: PostData = PostData()
    @SerializedName("space") private var spaceJson: JsonObject? = null

    @Transient private var spaceModel: Space? = null

    /**
     * The space the item suggests, as loaded into the app's spaces; [Space.EMPTY] for a post.
     */
    var space: Space
        get() = spaceModel ?: (spaceJson?.let { NetworkPresenter.spaceData(it) }?.let { Spaces.fromData(it) } ?: Space.EMPTY).also { spaceModel = it }
        set(value) {
            spaceModel = value
        }

    /** The prompts an advertisement or discovery card shows, or the member's profile prompts. */
    @JvmField @SerializedName("prompts") var prompts: List<PromptData> = emptyList()

    public override fun clone(): FeedData = super.clone() as FeedData

    override fun isEmpty(): Boolean = id.isBlank()
}
