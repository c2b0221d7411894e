package com.syrino.android.features.chat.component.detail.message

import com.syrino.android.app.navigation.deeplink.DeepLinkManager

/**
 * Opens a link of a chat message the way the app follows its links: a link into the community
 * shows its screen, any other opens outside the app.
 */
object MBDeepLinker
{
    @JvmStatic
    fun launch(url: String)
    {
        if (url.isBlank()) return
        DeepLinkManager.handleLink(url, true)
    }
}
