package com.syrino.android.app.models.strings

/**
 * Builds an [MNString] by appending its parts in [build], e.g.
 * `mnString { append(location); append(" · "); append(date) }`.
 */
fun mnString(build: MNString.() -> Unit): MNString = MNString().apply(build)
