package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * A segment the server puts together for the people explorer: the segment and a sample of its
 * members.
 */
class GeneratedSegmentData : JsonData() {
    @JvmField @SerializedName("segment") var segment: SegmentData = SegmentData()
    @JvmField @SerializedName("members") var members: List<PersonThinData> = emptyList()

    override fun isEmpty(): Boolean = segment.isEmpty()
}
