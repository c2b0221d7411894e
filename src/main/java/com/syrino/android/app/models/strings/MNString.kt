/*
 * Describes text that becomes a String only when a Context is supplied. It has a base value, which
 * is empty, literal, a string or plural resource with arguments, or a light/dark pair, followed by
 * a list of further MNStrings appended after it. Builder methods such as append, capitalize,
 * abbreviate and withConditionalDownArrow clone the receiver and change the copy, leaving the
 * receiver as it was. The plusAssign operators change the receiver itself. get resolves the base,
 * appends each part recursively, then applies case, then the length limit, then the down arrow, in
 * that order.
 */
package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.CheckResult
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.getResourceId
import com.syrino.android.extensions.isDarkMode
import com.syrino.android.extensions.resolvePluralString
import com.syrino.android.extensions.resolveString
import com.syrino.android.models.utils.StringUtil
import org.apache.commons.lang3.StringUtils
import java.io.Serializable

/**
 * Represents a value whose string representation can be resolved from contextual information at a later time.
 */
class MNString : Serializable, Cloneable
{
    // Selects which field get reads for the base text; each factory sets only the fields of its
    // type, and the others keep their defaults.
    enum class StringType
    {
        EMPTY,
        RESOLVED,
        STRING_RES_ID,
        PLURAL_STRING_RES_ID,
        LIGHT_DARK
    }

    // Only one case rule is stored, and each builder call replaces the previous one, so
    // withUpperCase().capitalize() ends up as CAPITALIZE alone.
    enum class CapitalizationType
    {
        NONE,
        UPPERCASE,
        LOWERCASE,
        CAPITALIZE,
        CAPITALIZE_FIRST_LETTER
    }

    private var stringType: StringType = StringType.EMPTY
    private var resolvedString = String.empty()
    @StringRes private var stringResourceId = R.string.empty_string
    @PluralsRes private var pluralStringResourceId = R.plurals.empty
    private var pluralStringResCount = 0
    // Shared by STRING_RES_ID and PLURAL_STRING_RES_ID; any MNString among these arguments is
    // resolved with the same Context each time get runs.
    private var stringResourceIdTemplateArguments: MutableList<Any> = ArrayList()
    // Parts resolved and appended after the base text in insertion order; each part may carry its
    // own parts, case rule and limit.
    private var concatenatedStrings: MutableList<MNString> = ArrayList()
    private var capitalizationType = CapitalizationType.NONE
    // -1 means no limit; abbreviate stores only values of at least 4.
    private var maxLength: Int = -1
    private var lightModeString = String.empty()
    private var darkModeString = String.empty()

    // When set, get passes the finished text as the argument of R.string.down_arrow.
    private var appendDownArrow: Boolean = false

    companion object
    {
        private const val ABBREVIATION_MIN_LENGTH = 4

        private const val EMPTY_STRING = ""

        // A single shared instance that resolves to an empty string; builder calls on it return
        // new copies.
        @JvmField
        val EMPTY = MNString().apply { stringType = StringType.EMPTY }

        // Keeps the EMPTY base, so the result is just the items resolved one after another; with
        // no items it resolves to an empty string.
        fun fromConcatenation(vararg items: MNString): MNString = MNString().apply {
            stringType = StringType.EMPTY
            concatenatedStrings.addAll(items)
        }

        @JvmStatic
        fun fromString(string: String): MNString = MNString().apply {
            resolvedString = string
            stringType = StringType.RESOLVED
        }

        @JvmStatic
        fun fromStringRes(@StringRes stringRes: Int, vararg templateArguments: Any): MNString = MNString().apply {
            this.stringResourceId = stringRes
            stringResourceIdTemplateArguments.addAll(templateArguments)
            stringType = StringType.STRING_RES_ID
        }

        @JvmStatic
        fun fromPluralStringRes(@PluralsRes pluralStringRes: Int, count: Int, vararg templateArguments: Any): MNString = MNString().apply {
            this.pluralStringResourceId = pluralStringRes
            this.pluralStringResCount = count
            stringResourceIdTemplateArguments.addAll(templateArguments)
            stringType = StringType.PLURAL_STRING_RES_ID
        }

        @JvmStatic
        fun forLightDarkMode(lightModeString: String, darkModeString: String): MNString = MNString().apply {
            this.lightModeString = lightModeString
            this.darkModeString = darkModeString
            stringType = StringType.LIGHT_DARK
        }
    }

    @CheckResult
    fun append(@StringRes stringResourceId: Int, vararg templateArguments: Any): MNString
    {
        // The clone has its own part list, so adding to it leaves the receiver unchanged.
        val newMNString: MNString = this.clone()
        newMNString.concatenatedStrings.add(fromStringRes(stringResourceId, *templateArguments))

        return newMNString
    }

    @CheckResult
    fun append(string: String): MNString
    {
        val newMNString = this.clone()
        newMNString.concatenatedStrings.add(fromString(string))

        return newMNString
    }

    @CheckResult
    fun append(string: MNString): MNString
    {
        val newMNString = this.clone()
        newMNString.concatenatedStrings.add(string)

        return newMNString
    }

    @CheckResult
    fun appendWithSpace(@StringRes stringResourceId: Int, vararg templateArguments: Any): MNString
    {
        val newMNString = this.clone()
        // The space is its own RESOLVED part, added even when the receiver is blank, so
        // fromString("").appendWithSpace("x") gives " x".
        newMNString.concatenatedStrings.add(fromString(" "))
        newMNString.concatenatedStrings.add(fromStringRes(stringResourceId, *templateArguments))

        return newMNString
    }

    @CheckResult
    fun appendWithSpace(string: String): MNString
    {
        val newMNString = this.clone()
        newMNString.concatenatedStrings.add(fromString(" "))
        newMNString.concatenatedStrings.add(fromString(string))

        return newMNString
    }

    @CheckResult
    fun appendWithSpace(string: MNString): MNString
    {
        val newMNString = this.clone()
        newMNString.concatenatedStrings.add(fromString(" "))
        newMNString.concatenatedStrings.add(string)

        return newMNString
    }

    @CheckResult
    @JvmOverloads
    fun capitalize(capitalize: Boolean = true): MNString
    {
        val newMNString: MNString = this.clone()
        // Passing false sets NONE, which clears whatever case rule was set earlier, not only
        // CAPITALIZE.
        newMNString.capitalizationType = if (capitalize) CapitalizationType.CAPITALIZE else CapitalizationType.NONE

        return newMNString
    }

    @CheckResult
    @JvmOverloads
    fun capitalizeFirstLetter(capitalize: Boolean = true): MNString
    {
        val newMNString: MNString = this.clone()
        newMNString.capitalizationType = if (capitalize) CapitalizationType.CAPITALIZE_FIRST_LETTER else CapitalizationType.NONE

        return newMNString
    }

    @CheckResult
    @JvmOverloads
    fun withLowerCase(lowercase: Boolean = true): MNString
    {
        val newMNString: MNString = this.clone()
        newMNString.capitalizationType = if (lowercase) CapitalizationType.LOWERCASE else CapitalizationType.NONE

        return newMNString
    }

    @CheckResult
    @JvmOverloads
    fun withUpperCase(uppercase: Boolean = true): MNString
    {
        val newMNString: MNString = this.clone()
        newMNString.capitalizationType = if (uppercase) CapitalizationType.UPPERCASE else CapitalizationType.NONE

        return newMNString
    }

    // Example: fromString("hello world").capitalize().abbreviate(8) resolves to "hello world",
    // becomes "Hello world", and is then cut to "Hello..." of 8 characters.
    fun get(context: Context): String
    {
        // first get the baseline substitution string
        var returnString = when (stringType)
        {
            StringType.EMPTY -> EMPTY_STRING
            StringType.RESOLVED -> resolvedString
            // Template arguments that are MNStrings are resolved first with the same context. All
            // other arguments keep their type.
            StringType.STRING_RES_ID -> context.resolveString(stringResourceId, *stringResourceIdTemplateArguments.map { (it as? MNString)?.get(context) ?: it }.toTypedArray())
            // Plural arguments keep their type: their placeholders are mostly %d.
            StringType.PLURAL_STRING_RES_ID -> context.resolvePluralString(pluralStringResourceId, pluralStringResCount, *stringResourceIdTemplateArguments.map { (it as? MNString)?.get(context) ?: it }.toTypedArray())
            // Dark mode is checked on every call, so the same object can give different text as
            // the theme changes.
            StringType.LIGHT_DARK -> if (context.isDarkMode()) darkModeString else lightModeString
        }

        // then attach whatever may be succeeding it
        for (mnStr in concatenatedStrings)
        {
            // Each part runs its own full get, so its case rule and limit apply to that part
            // before the outer ones apply to the whole.
            returnString += mnStr.get(context)
        }

        // then apply capitalization
        returnString = when (capitalizationType)
        {
            // Kotlin's uppercase and lowercase use the root locale, not the device locale.
            CapitalizationType.UPPERCASE -> returnString.uppercase()
            CapitalizationType.LOWERCASE -> returnString.lowercase()
            // Changes only the first character and leaves the rest as it is, so "hELLO" becomes
            // "HELLO".
            CapitalizationType.CAPITALIZE -> StringUtils.capitalize(returnString)
            CapitalizationType.CAPITALIZE_FIRST_LETTER -> StringUtil.capFirstLetter(returnString)
            CapitalizationType.NONE -> returnString
        }

        // StringUtils.abbreviate throws for a width below 4, and -1 means no limit.
        if (maxLength >= ABBREVIATION_MIN_LENGTH)
        {
            // Strings no longer than maxLength are returned unchanged; longer ones end in "..."
            // and are exactly maxLength characters long.
            returnString = StringUtils.abbreviate(returnString, maxLength)
        }

        // Runs after the limit, so the arrow text is not counted toward maxLength.
        returnString = if(appendDownArrow) context.resolveString(R.string.down_arrow, returnString) else returnString

        return returnString
    }

    fun get(contextResolver: ContextResolver): String
    {
        // Resolves with the view context of the resolver.
        return get(contextResolver.getViewContext())
    }

    @CheckResult
    fun abbreviate(maxLength: Int): MNString
    {
        val newMNString: MNString = this.clone()

        // A value below 4 clears any earlier limit instead of keeping it, so
        // abbreviate(10).abbreviate(2) has no limit.
        if (maxLength < ABBREVIATION_MIN_LENGTH)
        {
            newMNString.maxLength = -1
        }
        else
        {
            newMNString.maxLength = maxLength
        }

        return newMNString
    }

    @CheckResult
    operator fun plus(string: String): MNString
    {
        val newMNString = this.clone()
        newMNString.concatenatedStrings.add(fromString(string))

        return newMNString
    }

    @CheckResult
    operator fun plus(string: MNString): MNString
    {
        val newMNString = this.clone()
        newMNString.concatenatedStrings.add(string)

        return newMNString
    }

    @CheckResult
    operator fun plus(@StringRes stringResourceId: Int): MNString
    {
        val newMNString = this.clone()
        // Builds a resource part with no template arguments; append(Int, vararg) is the overload
        // that takes them.
        newMNString.concatenatedStrings.add(fromStringRes(stringResourceId))

        return newMNString
    }

    operator fun plusAssign(string: String)
    {
        // Unlike plus, this changes this instance's own list, so any MNString that holds this one
        // as a part also sees the new text.
        concatenatedStrings.add(fromString(string))
    }

    operator fun plusAssign(string: MNString)
    {
        concatenatedStrings.add(string)
    }

    operator fun plusAssign(@StringRes stringResourceId: Int)
    {
        concatenatedStrings.add(fromStringRes(stringResourceId))
    }

    // Both lists are copied into new ArrayLists, but their elements, including nested MNStrings
    // and argument objects, are shared with the original.
    public override fun clone(): MNString
    {
        val newMNString: MNString = MNString()
        newMNString.stringType = stringType
        newMNString.resolvedString = resolvedString
        newMNString.stringResourceId = stringResourceId
        newMNString.pluralStringResourceId = pluralStringResourceId
        newMNString.pluralStringResCount = pluralStringResCount
        newMNString.stringResourceIdTemplateArguments = ArrayList(stringResourceIdTemplateArguments)
        newMNString.concatenatedStrings = ArrayList(concatenatedStrings)
        newMNString.capitalizationType = capitalizationType
        newMNString.maxLength = maxLength

        //because clone is used as a basis for build/chain functions, including this allows chaining a withConditionalDownArrow call
        newMNString.appendDownArrow = appendDownArrow

        newMNString.lightModeString = lightModeString
        newMNString.darkModeString = darkModeString

        return newMNString
    }

    fun isBlank(): Boolean
    {
        // Decided from stored fields without resolving resources, so any resource other than
        // empty_string or plurals.empty counts as non-blank.
        val isBlank = when (stringType)
        {
            StringType.EMPTY -> true
            StringType.RESOLVED -> resolvedString.isBlank()
            StringType.STRING_RES_ID -> stringResourceId == R.string.empty_string
            StringType.PLURAL_STRING_RES_ID -> pluralStringResourceId == R.plurals.empty
            StringType.LIGHT_DARK -> lightModeString.isBlank() && darkModeString.isBlank()
        }

        // Example: fromConcatenation(fromString(" "), EMPTY) is blank, while adding any non-blank
        // part makes it not blank.
        return isBlank && concatenatedStrings.all { it.isBlank() }
    }

    fun isNotBlank(): Boolean
    {
        return !isBlank()
    }

    fun ifBlank(@StringRes fallbackStringResourceId: Int): MNString
    {
        // When the value is not blank, this instance itself is returned, not a copy.
        return if (isBlank()) fromStringRes(fallbackStringResourceId) else this
    }

    fun ifBlank(fallback: String): MNString
    {
        return if (isBlank()) fromString(fallback) else this
    }

    fun ifBlank(fallback: MNString): MNString
    {
        return if (isBlank()) fallback else this
    }

    override fun toString(): String
    {
        return buildString {
            // hashCode is not overridden in this class, so it identifies the instance rather than
            // its content.
            append("MNString@${hashCode()} { ")

            append(
                when (stringType)
                {
                    StringType.EMPTY -> "Empty"
                    StringType.RESOLVED -> "Resolved: '$resolvedString'"
                    StringType.STRING_RES_ID -> "String Res ID: '${stringResourceId.getResourceId()}', arguments: ${stringResourceIdTemplateArguments.joinToString(prefix = "'", postfix = "'")}"
                    StringType.PLURAL_STRING_RES_ID -> "Plural String Res ID: '${pluralStringResourceId.getResourceId()}', count: $pluralStringResCount, arguments: ${stringResourceIdTemplateArguments.joinToString(prefix = "'", postfix = "'")}"
                    StringType.LIGHT_DARK -> "Light/Dark Mode Strings: '$lightModeString' / '$darkModeString'"
                }
            )

            if (concatenatedStrings.isNotEmpty())
            {
                // The prefix and postfix wrap the whole joined list, not each part; each part
                // prints through its own toString.
                append(", concatenation: " + concatenatedStrings.joinToString(prefix = "'", postfix = "'"))
            }

            if (capitalizationType != CapitalizationType.NONE)
            {
                append(", capitalization: $capitalizationType")
            }

            if (maxLength >= ABBREVIATION_MIN_LENGTH)
            {
                append(", maxLength: $maxLength")
            }

            append(" }")
        }
    }

    @CheckResult
    fun withConditionalDownArrow(enable: Boolean = true): MNString
    {
        val newMNString : MNString = this.clone()
        // Passing false clears an arrow requested earlier in the chain.
        newMNString.appendDownArrow = enable

        return newMNString
    }
}
