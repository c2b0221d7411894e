package com.syrino.android.features.webui

/**
 * Shows a page of the web UI that a [WebUiNavigator] picked.
 */
object WebUiLauncher
{
    @JvmStatic
    fun show(page: WebUiNavigator.Page) = page.show()
}
