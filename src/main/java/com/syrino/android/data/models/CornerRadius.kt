package com.syrino.android.data.models

import android.content.Context
import androidx.annotation.DimenRes
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The rounding of the four corners of a picture, each a dimension resource; a corner whose
 * resource is 0 stays square.
 */
class CornerRadius(
    @DimenRes val topLeftRes: Int,
    @DimenRes val topRightRes: Int,
    @DimenRes val bottomRightRes: Int,
    @DimenRes val bottomLeftRes: Int
)
{
    /** The shape of a Material image view with these corners. */
    fun buildShapeAppearanceModel(context: Context): ShapeAppearanceModel
    {
        fun size(@DimenRes res: Int): Float = if (res == 0) 0f else context.resources.getDimension(res)
        return ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, size(topLeftRes))
            .setTopRightCorner(CornerFamily.ROUNDED, size(topRightRes))
            .setBottomRightCorner(CornerFamily.ROUNDED, size(bottomRightRes))
            .setBottomLeftCorner(CornerFamily.ROUNDED, size(bottomLeftRes))
            .build()
    }

    companion object
    {
        /** Every corner rounded by [radiusRes]. */
        @JvmStatic
        fun singleRes(@DimenRes radiusRes: Int) = CornerRadius(radiusRes, radiusRes, radiusRes, radiusRes)

        /** The two top corners rounded by [radiusRes], the bottom ones square. */
        @JvmStatic
        fun topOnlyRes(@DimenRes radiusRes: Int) = CornerRadius(radiusRes, radiusRes, 0, 0)

        /** The two left corners rounded by [radiusRes], the right ones square. */
        @JvmStatic
        fun leftOnlyRes(@DimenRes radiusRes: Int) = CornerRadius(radiusRes, 0, 0, radiusRes)
    }
}
