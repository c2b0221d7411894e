package com.syrino.android.features.customfields.models

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A question of the member's profile that the network asks (a custom field): its title, whether it
 * takes a text or a choice of items, the items and which of them the member picked.
 */
class CustomField : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("is_multi_select") var isMultiSelect: Boolean = false
    @JvmField @SerializedName("items") var items: List<Item> = emptyList()
    @JvmField @SerializedName("selected_item_ids") var selectedItemIds: List<Long> = emptyList()
    @JvmField @SerializedName("text_value") var textValue: String = ""
    /** The segments the member is in through their answer, when the server sends them. */
    @JvmField @SerializedName("segments") var segments: com.syrino.android.data.json.ListData<com.syrino.android.data.json.space.SegmentData>? = null

    /** One item a choice question offers. */
    class Item : JsonData() {
        @JvmField @SerializedName("id") var id: Long = -1L
        @JvmField @SerializedName("name") var name: String = ""

        override fun isEmpty(): Boolean = id == -1L
    }

    override fun isEmpty(): Boolean = id == -1L

    companion object {
        /** No question: what a screen holds when it was given none. */
        @JvmField
        val EMPTY = CustomField()
    }
}
