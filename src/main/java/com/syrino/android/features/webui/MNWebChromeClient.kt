package com.syrino.android.features.webui

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

/**
 * The chrome client of the app's web screens; a page's request for a device permission (camera,
 * microphone) is answered with the member's choice.
 */
open class MNWebChromeClient : WebChromeClient() {
    companion object {
        /** Grants what [request] asks for when [allow], denies it otherwise. */
        @JvmStatic
        fun onPermissionRequest(request: PermissionRequest?, allow: Boolean) {
            if (request == null) return
            if (allow) request.grant(request.resources) else request.deny()
        }
    }
}
