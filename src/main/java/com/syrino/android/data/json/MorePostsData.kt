package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The post that follows a course item, as the server answers when asked for more posts: [next]
 * is its id, empty at the end.
 */
class MorePostsData : JsonData() {
    @JvmField @SerializedName("next") var next: String = ""

    override fun isEmpty(): Boolean = next.isEmpty()
}
