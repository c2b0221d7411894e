package com.syrino.android.models.utils

import android.content.Context
import android.util.Patterns
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * String helpers: resource lookup with format arguments, e-mail validation and small text
 * transformations.
 */
object StringUtil
{
    private const val ELLIPSIS = "…"

    @JvmStatic
    fun getString(@StringRes stringResId: Int, context: Context): String = context.getString(stringResId)

    /**
     * A resource without arguments is returned as it is, so a literal '%' in it needs no escaping.
     * An [com.syrino.android.app.models.strings.MNString] argument fills its placeholder with its text.
     */
    @JvmStatic
    fun getString(context: Context, @StringRes stringResId: Int, vararg arguments: Any): String =
        if (arguments.isEmpty()) context.getString(stringResId)
        else context.getString(stringResId, *arguments.map { if (it is com.syrino.android.app.models.strings.MNString) it.get(context) else it }.toTypedArray())

    /**
     * The quantity picks the plural form; without arguments the count itself fills the first
     * placeholder.
     */
    @JvmStatic
    fun getPluralString(context: Context, @PluralsRes pluralStringResId: Int, count: Int, vararg arguments: Any): String =
        if (arguments.isEmpty()) context.resources.getQuantityString(pluralStringResId, count, count)
        else context.resources.getQuantityString(pluralStringResId, count, *arguments)

    @JvmStatic
    fun isValidEmailAddress(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** Uppercases the first character only; "photos of us" becomes "Photos of us". */
    @JvmStatic
    fun capFirstLetter(text: String): String =
        if (text.isEmpty()) text else text.substring(0, 1).uppercase() + text.substring(1)

    /**
     * Cuts the text to at most [maxLength] characters, the last of which becomes an ellipsis when
     * the text was longer.
     */
    @JvmStatic
    fun truncateTextWithEllipsis(text: String, maxLength: Int): String =
        if (text.length <= maxLength || maxLength < 1) text else text.substring(0, maxLength - 1).trimEnd() + ELLIPSIS
}
