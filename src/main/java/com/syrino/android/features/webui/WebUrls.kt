package com.syrino.android.features.webui

import com.syrino.android.app.models.spaces.api.Space
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

/**
 * Addresses of the web UI's pages that the app shows under titles of its own
 * ([WebUiNavigator.Pages.custom]); they sit beside the pages of [WebUiNavigator.Pages].
 */
object WebUrls
{
    /** The settings page of [space]'s pinned items of [pinType]. */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun pinnedTypeSettings(space: Space, pinType: String): String =
        URI("${WebUiNavigator.inSpace(space).settings().url}/pinned/${URLEncoder.encode(pinType, "UTF-8")}").toString()
}
