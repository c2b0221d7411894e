/*
 * Lets a PersonState.Error be retried from a coroutine by calling its onRetry.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.models.PersonState

internal suspend fun PersonState.Error.retry() {
    onRetry()
}
