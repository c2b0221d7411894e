package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.BundleType
import com.syrino.android.data.json.TagData

/**
 * A bundle: the spaces it opens ([products]), the plans it is sold under and how it is sold.
 */
open class BundleData : BundleThinData() {
    @JvmField @SerializedName("bundle_type") var bundleType: BundleType? = null
    @JvmField @SerializedName("plans") var plans: List<PlanData> = emptyList()
    @JvmField @SerializedName("products") var products: List<TagData> = emptyList()
    @JvmField @SerializedName("is_external") var isExternalBundle: Boolean = false
    @JvmField @SerializedName("profile_questions") var profileQuestions: List<RequestAccessQuestionData> = emptyList()
    /** When the bundle was archived; blank while it is still sold. */
    @JvmField @SerializedName("archived_at") var archivedAt: String = ""
    @JvmField @SerializedName("avatar_urls") var avatarUrls: ArrayList<String> = ArrayList()

    /** True when the bundle has questions and every one must be answered. */
    val allQuestionsRequired: Boolean
        get() = profileQuestions.isNotEmpty() && profileQuestions.all { it.isRequired }

    /** True when the bundle has questions and none must be answered. */
    val allQuestionsOptional: Boolean
        get() = profileQuestions.isNotEmpty() && profileQuestions.none { it.isRequired }

    /** True when the bundle opens more than one space. */
    val isMultiProductBundle: Boolean
        get() = products.size > 1
    /** The plan the bundle is offered under first, or an empty plan when it has none. */
    val suggestedPlan: PlanData
        get() = plans.firstOrNull() ?: PlanData()
}
