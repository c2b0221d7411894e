package com.syrino.android.app.navigation.commands

/**
 * A command whose destination belongs to the current network, so it is carried out only while the
 * app has one.
 */
interface NetworkNavigationCommand
