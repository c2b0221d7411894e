package com.syrino.android.features.profile.constants

import java.io.Serializable

/**
 * The section of the profile edit screen to scroll to when it opens; [None] keeps the top.
 * Passed as a fragment argument, so it is [Serializable].
 */
enum class ProfileEditScrollTarget : Serializable {
    None,
    CoverPhoto,
    MiniBio,
    AboutMe,
}
