package com.syrino.android.app.navigation

/**
 * Marks a screen whose space is always the current network, whatever space it was opened from.
 */
interface CurrentNetworkContext : SpaceContext
