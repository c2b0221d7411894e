package com.syrino.android.features.flexspaces.presenters.network.pusher.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Handles the realtime events of the flex space with [spaceId]; their handling runs in [scope], on
 * the main thread.
 */
class FlexSpacePusherEventListener(val spaceId: Long) {
    val scope: CoroutineScope = MainScope()
}
