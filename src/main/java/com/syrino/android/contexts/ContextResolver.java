package com.syrino.android.contexts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.syrino.android.models.utils.StringUtil;

/**
 * Something that can hand out the context its content is shown in (a screen, a dialog, a
 * component), so that values such as strings, colors and dimensions can be resolved against it
 * later, in the theme and mode of that context. Callers read it both as getViewContext() and as
 * the property viewContext.
 */
public interface ContextResolver
{
    Context getViewContext();

    default String resolveString(@StringRes int stringResId, Object... arguments)
    {
        return StringUtil.getString(getViewContext(), stringResId, arguments);
    }

    @ColorInt
    default int resolveColor(@ColorRes int colorResId)
    {
        return ContextCompat.getColor(getViewContext(), colorResId);
    }

    /** The dimension in pixels, truncated to a whole pixel. */
    @Dimension
    default int resolveDimen(@DimenRes int dimensionResId)
    {
        return (int) getViewContext().getResources().getDimension(dimensionResId);
    }

    default int resolveInteger(@IntegerRes int intResId)
    {
        return getViewContext().getResources().getInteger(intResId);
    }

    @Nullable
    default Drawable resolveDrawable(@DrawableRes int drawableResId)
    {
        return ContextCompat.getDrawable(getViewContext(), drawableResId);
    }
}
