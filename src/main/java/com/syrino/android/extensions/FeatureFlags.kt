package com.syrino.android.extensions

import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag

/**
 * The state of [flag] in a map of enabled features sent by the server, or the flag's fallback
 * when the map does not name it.
 */
fun Map<String, Boolean>.getOrFallback(flag: FeatureFlag): Boolean = this[flag.key] ?: flag.fallback

fun Map<String, Boolean>.getOrFallback(flag: TransitionalFeatureFlag): Boolean = this[flag.key] ?: flag.fallback
