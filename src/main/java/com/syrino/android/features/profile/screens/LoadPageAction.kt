package com.syrino.android.features.profile.screens

import com.syrino.android.data.contracts.PageLoadStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the profile edit page through [strategy] in [scope].
 */
internal fun profileEditReloadAction(scope: CoroutineScope, strategy: PageLoadStrategy): () -> Unit = {
    scope.launch { strategy.refresh() }
}

/**
 * Reloads the profile page through [strategy] in [scope].
 */
internal fun profileReloadAction(scope: CoroutineScope, strategy: PageLoadStrategy): () -> Unit = {
    scope.launch { strategy.refresh() }
}

/**
 * Reloads the page through [strategy] in [scope].
 */
internal fun pageReloadAction(scope: CoroutineScope, strategy: PageLoadStrategy): () -> Unit = {
    scope.launch { strategy.refresh() }
}
