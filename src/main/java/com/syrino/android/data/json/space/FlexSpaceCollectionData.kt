package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.models.User

/**
 * A collection the network groups its flex spaces in: its name, place in the list and the ids of
 * its spaces.
 */
class FlexSpaceCollectionData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("position") var position: Int = 0
    @JvmField @SerializedName("space_ids") var spaceIds: List<Long> = emptyList()

    override fun isEmpty(): Boolean = id == -1L

    /**
     * How many of the collection's spaces the signed-in member is not in yet: the ones their
     * profile does not show, which the "discover more" chip leads to.
     */
    fun getRemainingSpacesLeftToDisplay(): Int = spaceIds.count { !User.current().isFlexSpaceMember(it) }
}
