package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.PostThinData
import com.syrino.android.data.json.space.OwnableSpaceData

/**
 * A flex space as the server sends it: the fields of every ownable space plus the collection it is
 * listed in, the member's pending request to join and its page.
 */
class FlexSpaceData : OwnableSpaceData() {
    @JvmField @SerializedName("collection_id") var collectionId: Long = -1L
    @JvmField @SerializedName("has_pending_invite_request") var hasPendingInviteRequest: Boolean = false
    @JvmField @SerializedName("space_page") var spacePage: PostThinData? = null
    @JvmField @SerializedName("course") var course: com.syrino.android.features.course.data.CourseData? = null

    /**
     * The post that is the space's page; an empty post when the space has none.
     */
    fun getSpacePage(): PostThinData = spacePage ?: PostThinData()
}
