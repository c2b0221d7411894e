package com.syrino.android.features.reactions.data

import java.io.Serializable

/**
 * One emoji offered by the emoji picker: the character (or sequence) it inserts.
 */
data class Emoji(val char: String) : Serializable
