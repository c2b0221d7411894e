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
open class FeedData : JsonData() {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("story") var story: String = ""
    @JvmField @SerializedName("action_at") var actionAt: String = ""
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

    override fun isEmpty(): Boolean = id.isBlank()
}
