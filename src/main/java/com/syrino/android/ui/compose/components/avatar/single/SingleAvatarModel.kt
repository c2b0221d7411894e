package com.syrino.android.ui.compose.components.avatar.single

import androidx.compose.runtime.Immutable

/**
 * One avatar: the image it shows (an image loaded from a URL, or one of the app's own).
 */
@Immutable
data class SingleAvatarModel(
    val image: Any,
)
