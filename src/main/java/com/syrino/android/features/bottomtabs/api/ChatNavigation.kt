package com.syrino.android.features.bottomtabs.api

/**
 * Marks a fragment that is shown inside the chat tab of the main screen when the main screen is
 * showing, instead of over it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatNavigation
