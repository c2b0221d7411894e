package com.syrino.android.contexts

import android.content.Context
import androidx.annotation.StringRes
import com.syrino.android.models.utils.StringUtil

/**
 * Something that can hand out the context its content is shown in (a screen, a dialog, a
 * component), so that values such as strings and colors can be resolved against it later.
 */
interface ContextResolver
{
    fun getViewContext(): Context

    fun resolveString(@StringRes stringResId: Int, vararg arguments: Any): String =
        StringUtil.getString(getViewContext(), stringResId, *arguments)
}
