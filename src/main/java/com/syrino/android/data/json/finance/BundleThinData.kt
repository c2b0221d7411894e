package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.features.flexspaces.data.FlexSpaceData

/**
 * The few fields of a bundle (a set of spaces sold together under plans) that others embed.
 */
open class BundleThinData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    /** The space the bundle's plans give access to. */
    @JvmField @SerializedName("associated_space") var associatedSpace: FlexSpaceData = FlexSpaceData()

    override fun isEmpty(): Boolean = id == -1L

    companion object {
        /**
         * The bundles as items of a discovery carousel, which shows a bundle beside the spaces
         * that search results stand for; empty bundles are left out.
         */
        @JvmStatic
        fun toHackSearchResult(bundles: List<BundleThinData>): List<BundleThinData> = bundles.filter { it.isNotEmpty() }
    }

    /** Which gates stand before a bundle's spaces: screening questions, a host's approval, both or none. */
    enum class GateType {
        NONE,
        QUESTIONS_ONLY,
        APPROVAL_ONLY,
        QUESTIONS_WITH_APPROVAL;

        companion object {
            @JvmStatic
            fun from(questionsRequired: Boolean, approvalRequired: Boolean): GateType = when {
                questionsRequired && approvalRequired -> QUESTIONS_WITH_APPROVAL
                approvalRequired -> APPROVAL_ONLY
                questionsRequired -> QUESTIONS_ONLY
                else -> NONE
            }
        }
    }
}
