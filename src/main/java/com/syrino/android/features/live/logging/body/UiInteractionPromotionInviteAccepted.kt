package com.syrino.android.features.live.logging.body

/** The member accepted the invitation to speak. */
class UiInteractionPromotionInviteAccepted : LivestreamDebugBody(LivestreamDebugBody.UI_INTERACTION, "promotion_invite_accepted")
