package com.syrino.android.app.models.dimensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import java.io.Serializable

/**
 * A dimension whose pixel value is resolved from contextual information at a later time: a fixed
 * number of pixels, a dimension resource, or one of the layout sizes MATCH_PARENT and
 * WRAP_CONTENT (which resolve to the matching [ViewGroup.LayoutParams] constants).
 */
class MNDimen private constructor(
    private val type: Type,
    @Dimension private val pixels: Int = 0,
    @DimenRes private val dimenRes: Int = 0
) : Serializable
{
    private enum class Type
    {
        EMPTY,
        PIXELS,
        RESOURCE
    }

    companion object
    {
        /** No dimension: resolves to 0 and counts as empty. */
        @JvmField
        val EMPTY = MNDimen(Type.EMPTY)

        @JvmField
        val ZERO = MNDimen(Type.PIXELS, 0)

        @JvmField
        val MATCH_PARENT = MNDimen(Type.PIXELS, ViewGroup.LayoutParams.MATCH_PARENT)

        @JvmField
        val WRAP_CONTENT = MNDimen(Type.PIXELS, ViewGroup.LayoutParams.WRAP_CONTENT)

        @JvmStatic
        fun fromDimension(@Dimension pixels: Int): MNDimen = MNDimen(Type.PIXELS, pixels)

        @JvmStatic
        fun fromDimensionRes(@DimenRes dimenRes: Int): MNDimen = MNDimen(Type.RESOURCE, dimenRes = dimenRes)
    }

    /** The value in pixels, truncated to a whole pixel when it comes from a resource. */
    @Dimension
    fun get(context: Context): Int = when (type)
    {
        Type.EMPTY -> 0
        Type.PIXELS -> pixels
        Type.RESOURCE -> context.resources.getDimension(dimenRes).toInt()
    }

    @Dimension
    fun get(view: View): Int = get(view.context)

    fun isEmpty(): Boolean = type == Type.EMPTY

    fun isNotEmpty(): Boolean = !isEmpty()

    /** False for EMPTY and for a fixed value of 0 pixels; a resource always counts as set. */
    fun isNotEmptyOrZero(): Boolean = when (type)
    {
        Type.EMPTY -> false
        Type.PIXELS -> pixels != 0
        Type.RESOURCE -> true
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is MNDimen && type == other.type && pixels == other.pixels && dimenRes == other.dimenRes)

    override fun hashCode(): Int = (type.hashCode() * 31 + pixels) * 31 + dimenRes

    override fun toString(): String = "MNDimen { $type, pixels: $pixels, res: $dimenRes }"
}
