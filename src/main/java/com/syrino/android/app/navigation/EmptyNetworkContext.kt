package com.syrino.android.app.navigation

/**
 * Marks a screen shown without a current network (before sign-in, for example), so that resuming
 * it does not set the current space.
 */
interface EmptyNetworkContext
