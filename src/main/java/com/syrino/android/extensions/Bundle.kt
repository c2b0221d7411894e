package com.syrino.android.extensions

import android.os.Bundle

/** The key under which a bundle carries the id of the space it is about. */
const val BUNDLE_SPACE_ID = "space_id"

fun Bundle.withSpaceId(spaceId: Long): Bundle = apply { putLong(BUNDLE_SPACE_ID, spaceId) }

/** "{key=value, ...}", for log messages. */
@Suppress("DEPRECATION")
fun Bundle?.toDebugString(): String =
    this?.keySet()?.joinToString(prefix = "{", postfix = "}") { "$it=${get(it)}" } ?: "null"
