package com.syrino.android.features.webui

/**
 * The functions a web screen's page calls in the app; [isPending] while a call waits for the
 * page to say it can run.
 */
class WebJSFunctions {
    @Volatile
    var isPending: Boolean = false
}
