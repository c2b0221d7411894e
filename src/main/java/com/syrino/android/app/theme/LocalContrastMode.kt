package com.syrino.android.app.theme

/**
 * Puts a screen (a fragment class) in the given appearance whatever the app's contrast mode is:
 * its context is wrapped in that mode when it is attached.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LocalContrastMode(val value: AppContrastMode)
