package com.syrino.android.features.profile.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in this scope that runs [callback].
 */
internal fun CoroutineScope.launchCallbackCoroutine(callback: () -> Unit) {
    // Returns at once; the callback runs later and is skipped if the scope is cancelled first.
    launch { callback() }
}
