package com.syrino.android.features.live.logging

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.live.logging.body.LivestreamDebugBody
import timber.log.Timber

/**
 * The debug log of live sessions: what happened in a session (a button a member pressed, an
 * answer of the server) is sent to the server under the session, so that a failing session can be
 * followed afterwards. Sending is best effort; a failure is only written to the app's log.
 */
object LivestreamDebugLog {

    @JvmStatic
    fun toLivestreamDebug(liveSpaceId: Long, body: LivestreamDebugBody) {
        Timber.d("Live %d: %s", liveSpaceId, body.event)
        NetworkPresenter.sendLivestreamDebugLog(null, liveSpaceId, body, {
            Timber.w("Could not send the live debug entry %s: %s", body.event, it.message)
        })
    }
}
