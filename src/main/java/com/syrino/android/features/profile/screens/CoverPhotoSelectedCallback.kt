package com.syrino.android.features.profile.screens

import androidx.compose.runtime.MutableState
import com.syrino.android.data.models.User

/**
 * The profile editor's cover photo choice (kind 1): the picked stock cover photo becomes the member's new
 * background, sent with the next commit, and the editor's [state] marks the profile changed.
 */
class CoverPhotoSelectedCallback(val user: User, val state: MutableState<Boolean>, val kind: Int) : Function1<String?, Unit>
{
    override fun invoke(background: String?)
    {
        user.newBackground = background
        state.value = true
    }
}
