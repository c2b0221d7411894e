package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The posts the member has saved, by id, as the server answers a save or a removal.
 */
class SavedPostsData : JsonData() {
    @JvmField @SerializedName("saved_post_ids") var savedPostIds: List<Long> = emptyList()

    override fun isEmpty(): Boolean = savedPostIds.isEmpty()
}
