package com.syrino.android.data.models

import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor

/**
 * An outline drawn around a view's background: its width (a dimension resource) and its color.
 */
class Stroke(@DimenRes val strokeWidthRes: Int, val strokeColor: MNColor)
{
    companion object
    {
        /** A stroke of [color] at the app's usual border width. */
        @JvmStatic
        fun createDefaultWidth(color: MNColor) = Stroke(R.dimen.border_small, color)
    }
}
