package com.syrino.android.app.realtime.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * New activity on a post, as the member's realtime channel announces it: the post and its comment
 * count now.
 */
class ActivityOnPostData : JsonData()
{
    @JvmField @SerializedName("post_id") var postId: Long = -1L
    @JvmField @SerializedName("comment_count") var commentCount: Int = 0

    override fun isEmpty(): Boolean = postId == -1L
}
