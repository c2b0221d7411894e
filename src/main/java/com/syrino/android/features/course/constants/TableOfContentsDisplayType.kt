package com.syrino.android.features.course.constants

import com.google.gson.annotations.SerializedName

/**
 * How a course lists its content: plain rows, or rows with each lesson's thumbnail.
 */
enum class TableOfContentsDisplayType {
    @SerializedName("list") LIST,
    @SerializedName("thumbnail") THUMBNAIL
}
