package com.syrino.android.features.live.components

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [LiveBroadcastMediaSetupComposite]: the camera picked for the broadcast and whether
 * its picture is mirrored.
 */
class LiveBroadcastMediaSetupModel : BaseComponentModel<LiveBroadcastMediaSetupModel>() {
    var selectedCamera: MediaDevice? = null
    var isCameraMirrored: Boolean = false
}
