package com.syrino.android.features.webui

import java.io.Serializable

/**
 * A page of the community's web UI to open: its [path] (on the community's site, or a full
 * address) and whether it shows as a modal over the current screen. The opener names the request
 * ([setRequestId]) under which the page's result comes back to it.
 */
class WebUiNavigationData(val path: String, val isModal: Boolean) : Serializable
{
    var requestId: String? = null
        private set

    /** Registers the request id with the screen that opened the page; set by the opener. */
    @Transient
    var onRequestId: ((String) -> Unit)? = null

    fun setRequestId(requestId: () -> String): WebUiNavigationData
    {
        val id = requestId()
        this.requestId = id
        onRequestId?.invoke(id)
        return this
    }
}
