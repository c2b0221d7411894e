/*
 * Extension functions on string resource ids. The two getIfFlagEnabled overloads return the
 * receiver id when the given flag is enabled and flagOffId otherwise. get turns an id into text
 * through a ContextResolver.
 */
package com.syrino.android.extensions

import androidx.annotation.StringRes
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.FeatureFlagContainer
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.contexts.ContextResolver

fun @receiver:StringRes Int.getIfFlagEnabled(
    flags: FeatureFlagContainer,
    flag: FeatureFlag,
    @StringRes flagOffId: Int
): Int {
    // For example, with the flag off, a.getIfFlagEnabled(flags, flag, b) returns b.
    if (!flags.isFeatureFlagEnabled(flag)) {
        return flagOffId
    }
    return this
}

/**
 * This overload makes the same choice for a TransitionalFeatureFlag.
 */
fun @receiver:StringRes Int.getIfFlagEnabled(
    flags: FeatureFlagContainer,
    flag: TransitionalFeatureFlag,
    @StringRes flagOffId: Int
): Int {
    if (!flags.isFeatureFlagEnabled(flag)) {
        return flagOffId
    }
    return this
}

fun @receiver:StringRes Int.get(contextResolver: ContextResolver): String {
    return contextResolver.resolveString(this)
}
