package com.syrino.android.extensions

private val SKIN_TONES = 0x1F3FB..0x1F3FF

/**
 * The emoji without its skin tone: 👍🏽 and 👍 have the same base emoji, so that reactions with
 * any variant of an emoji count as the same reaction.
 */
val String.baseEmoji: String
    get() = buildString {
        var index = 0
        while (index < this@baseEmoji.length)
        {
            val codePoint = this@baseEmoji.codePointAt(index)
            if (codePoint !in SKIN_TONES) appendCodePoint(codePoint)
            index += Character.charCount(codePoint)
        }
    }
