package com.syrino.android.features.mfa.data

/**
 * What the two-step verification setup screens are opened with: the member's token from the
 * sign-in that asked for the setup, the authenticator secret and its otpauth link.
 */
class MFASetupPayload(
    val token: String,
    val secret: String,
    val otpAuthUri: String
) : java.io.Serializable
