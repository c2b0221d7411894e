package com.syrino.android.ui.components.headers

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A member's avatar with their name under it; [isPulsing] while they are speaking, [isMuted] with
 * their microphone off, [isLoading] while their picture is not there yet.
 */
class AvatarHeaderModel : BaseComponentModel<AvatarHeaderModel>()
{
    var avatarUrl: String = ""
    var text: MNString = MNString.EMPTY
    var isPulsing: Boolean = false
    var isMuted: Boolean = false
    var isLoading: Boolean = false
}
