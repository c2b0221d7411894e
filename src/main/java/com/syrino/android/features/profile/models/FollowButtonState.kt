package com.syrino.android.features.profile.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * What a member's follow button shows: whether the signed-in member follows them.
 */
class FollowButtonState(isFollowing: Boolean = false) {
    var isFollowing: Boolean by mutableStateOf(isFollowing)
}
