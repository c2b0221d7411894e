package com.syrino.android.contexts

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.syrino.android.models.utils.StringUtil

/**
 * Something that can hand out the context its content is shown in (a screen, a dialog, a
 * component), so that values such as strings, colors and dimensions can be resolved against it
 * later, in the theme and mode of that context.
 */
interface ContextResolver
{
    fun getViewContext(): Context

    fun resolveString(@StringRes stringResId: Int, vararg arguments: Any): String =
        StringUtil.getString(getViewContext(), stringResId, *arguments)

    @ColorInt
    fun resolveColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(getViewContext(), colorResId)

    /** The dimension in pixels, truncated to a whole pixel. */
    @Dimension
    fun resolveDimen(@DimenRes dimensionResId: Int): Int = getViewContext().resources.getDimension(dimensionResId).toInt()

    fun resolveInteger(@IntegerRes intResId: Int): Int = getViewContext().resources.getInteger(intResId)

    fun resolveDrawable(@DrawableRes drawableResId: Int): Drawable? = ContextCompat.getDrawable(getViewContext(), drawableResId)
}
