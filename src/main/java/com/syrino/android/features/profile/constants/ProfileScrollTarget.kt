package com.syrino.android.features.profile.constants

import java.io.Serializable

/**
 * The part of a profile the screen scrolls to when it opens; passed as a fragment argument, so it is
 * [Serializable].
 */
enum class ProfileScrollTarget : Serializable {
    DEFAULT,
}
