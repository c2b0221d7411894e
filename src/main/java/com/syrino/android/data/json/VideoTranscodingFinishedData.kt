package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The realtime notice that a post's video finished transcoding: the post, its creator, the status
 * of the video asset and the status the post has now.
 */
class VideoTranscodingFinishedData : JsonData() {
    @JvmField @SerializedName("post_id") var postId: Long = -1L
    @JvmField @SerializedName("creator_id") var creatorId: Long = -1L
    @JvmField @SerializedName("asset_status") var assetStatus: String = ""
    @JvmField @SerializedName("post_status") var postStatus: String = ""

    override fun isEmpty(): Boolean = postId == -1L
}
