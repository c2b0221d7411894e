package com.syrino.android.features.live.logging.body

/** The member did not let the app use the camera and microphone. */
class UiInteractionSetupPermissionsDeniedBody : LivestreamDebugBody(LivestreamDebugBody.UI_INTERACTION, "setup_permissions_denied")
