package com.syrino.android.ui.fragments.annotations

/**
 * Marks a screen that shows sensitive input, such as a password, whose window content must not be
 * captured.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Secure
