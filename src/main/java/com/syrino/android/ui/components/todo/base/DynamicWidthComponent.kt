package com.syrino.android.ui.components.todo.base

import androidx.annotation.DimenRes
import androidx.annotation.Dimension

/**
 * A component whose width and horizontal anchor can be chosen by its user.
 */
interface DynamicWidthComponent<C>
{
    fun setHorizontalAnchor(alignment: Int): C

    fun setAsWrapContent(): C

    fun setAsFullWidth(): C

    fun setAsFixedWidth(@Dimension widthDp: Int): C

    fun setAsFixedWidthRes(@DimenRes widthDimensionRes: Int): C
}
