package com.syrino.android.features.live.logging.body

/** The member let the app use the camera and microphone. */
class UiInteractionSetupPermissionsGrantedBody : LivestreamDebugBody(LivestreamDebugBody.UI_INTERACTION, "setup_permissions_granted")
