package com.syrino.android.app.navigation

/**
 * Marks a fragment of which a back stack holds at most one instance: showing it again pops back to
 * the one already there instead of pushing a second.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleInstanceNavigation
