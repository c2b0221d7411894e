package com.syrino.android.extensions

import android.webkit.MimeTypeMap
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The empty string, spelled so that it reads as intended. */
fun String.Companion.empty(): String = ""

/** Whether this string equals any of [values]. */
fun String?.isEqualAny(vararg values: String?): Boolean = values.any { it == this }

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotBlankOrNull(): Boolean
{
    contract { returns(true) implies (this@isNotBlankOrNull != null) }
    return !isNullOrBlank()
}

/** Runs [action] with this string when it is neither null nor blank. */
fun String?.doIfNotBlankOrNull(action: (String) -> Unit)
{
    if (!isNullOrBlank()) action(this)
}

fun String.removeAllSpaces(): String = filterNot { it.isWhitespace() }

/**
 * Keeps a secret out of the log: shows its first and last four characters and replaces the rest;
 * a secret of eight characters or fewer is replaced whole.
 */
fun String?.redact(): String
{
    if (this == null) return "null"
    if (length <= 8) return "*".repeat(length)
    return take(4) + "*".repeat(length - 8) + takeLast(4)
}

/**
 * The mime type that this path or URL's file extension stands for, or [fallbackType] when it has
 * none or it is unknown.
 */
fun String.getMimeType(fallbackType: String = "*/*"): String
{
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
    return extension?.takeIf { it.isNotBlank() }
                    ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
           ?: fallbackType
}

/** Appends [text] on a new line, starting no line when the builder is still empty. */
fun StringBuilder.appendWithNewLine(text: String): StringBuilder
{
    if (isNotEmpty()) append('\n')
    return append(text)
}

/**
 * The named values as one line for logs, e.g. `{Feed ID: 12, Space Name: Cooking}`.
 */
fun String.Companion.toFancyString(values: Map<String, Any?>): String =
    values.entries.joinToString(prefix = "{", postfix = "}") { (name, value) -> "$name: $value" }
