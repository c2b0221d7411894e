package com.syrino.android.data.json

/**
 * Something that has a theme of its own (a space, the topic of a space): what a component model takes
 * its colours from.
 */
interface ThemeSource
{
    val theme: ThemeData
}
