package com.syrino.android.contexts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects [flow] while this owner is at least in [state], running [action] for each value; the
 * collection stops below that state and starts again when the owner comes back to it.
 */
fun <T> LifecycleOwner.collectOnLifecycle(flow: Flow<T>,
                                          state: Lifecycle.State = Lifecycle.State.STARTED,
                                          action: suspend (T) -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(state) {
            flow.collect { action(it) }
        }
    }

/**
 * Like [collectOnLifecycle], but a new value cancels the [action] still running for the one before.
 */
fun <T> LifecycleOwner.collectLatestOnLifecycle(flow: Flow<T>,
                                                state: Lifecycle.State = Lifecycle.State.STARTED,
                                                action: suspend (T) -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(state) {
            flow.collectLatest { action(it) }
        }
    }
