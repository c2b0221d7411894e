package com.syrino.android.extensions

import android.content.Intent
import android.net.Uri
import com.syrino.android.app.managers.Config

object IntentUtil
{
    /** The extra in which the app's push notifications carry the link they open. */
    const val EXTRA_LINK = "link"

    /**
     * Whether the intent comes from the app's own side: one of its push notifications (which
     * carry their link as [EXTRA_LINK]) or a link to its own server, rather than a link that an
     * outside service passed on.
     */
    @JvmStatic
    fun isFromMNSource(intent: Intent): Boolean =
        intent.hasExtra(EXTRA_LINK) ||
        intent.data?.host?.let { it.equals(Uri.parse(Config.getServerUrl()).host, ignoreCase = true) } == true
}
