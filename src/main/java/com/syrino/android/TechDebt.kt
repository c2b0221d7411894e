package com.syrino.android

import android.content.Context
import androidx.annotation.PluralsRes
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.resolvePluralString

/**
 * Static access to the application context for code that has no context of its own to hand.
 */
object TechDebt
{
    @JvmStatic
    fun getContext(): Context = MBApplication.getContext()

    @JvmStatic
    fun resolvePluralString(@PluralsRes pluralStringResId: Int, count: Int, vararg arguments: Any): String =
        getContext().resolvePluralString(pluralStringResId, count, *arguments)
}
