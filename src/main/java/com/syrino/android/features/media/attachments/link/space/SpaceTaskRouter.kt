package com.syrino.android.features.media.attachments.link.space

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.models.utils.UrlUtil

/**
 * The [RouterTask]s that lead to a space.
 */
object SpaceTaskRouter {

    /**
     * Opens the space whose address in the current network ends in [slug], the way a tap on a link
     * to it does (the link is resolved by the server, with the loading dialog shown meanwhile).
     */
    fun gotoSpace(slug: String): RouterTask = RouterTask {
        UrlUtil.handleUrl("${Network.current().networkLink}spaces/$slug", showSpinner = true)
    }
}
