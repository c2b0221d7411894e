package com.syrino.android.features.live.logging.body

/** The member turned the invitation to speak down. */
class UiInteractionPromotionInviteRejected : LivestreamDebugBody(LivestreamDebugBody.UI_INTERACTION, "promotion_invite_rejected")
