package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * What the server offers to a network creator in onboarding: the categories a network may be
 * filed under.
 */
class OnboardingData : JsonData() {
    @JvmField @SerializedName("creator_categories") var creatorCategories: List<String> = emptyList()

    override fun isEmpty(): Boolean = creatorCategories.isEmpty()
}
