package com.syrino.android.data.constants

import com.google.gson.annotations.SerializedName

/**
 * TODO P&P: This is no longer needed as we are moving toward using the [GroupTypes]
 * enumeration to determine the set of bundles that should be shown in the UI.
 */
@Deprecated("TODO P&P: This is no longer needed as we are moving toward using the [GroupTypes] enumeration to determine the set of bundles that should be shown in the UI.")
enum class BundleType {
    /**
     * Each SerializedName equals the entry's name in lowercase, so toQueryParamStyle yields the
     * same strings Gson uses.
     */
    @SerializedName("internal_single")
    INTERNAL_SINGLE,

    @SerializedName("internal_multiple")
    INTERNAL_MULTIPLE,

    @SerializedName("external_single")
    EXTERNAL_SINGLE,

    @SerializedName("external_multiple")
    EXTERNAL_MULTIPLE;

    /**
     * Serialize enum to lowercase string value
     */
    fun toQueryParamStyle(): String {
        // For example, EXTERNAL_SINGLE becomes "external_single".
        return this.name.lowercase()
    }
}
